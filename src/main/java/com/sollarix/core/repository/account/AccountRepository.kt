/*
 * Contract for the signed-in account. Every call except markOnboardingCompleted returns its
 * outcome as LiveData wrapped in Resource, so callers observe results instead of receiving them
 * directly.
 */
package com.sollarix.core.repository.account

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.account.Account
import com.sollarix.core.model.residency.Residency

/** The signed-in account and its residencies. */
interface AccountRepository {
    fun deleteClientToken(clientId: String): LiveData<Resource<Boolean>>
    fun getAccountResidencies(): LiveData<Resource<List<Residency>>>
    fun getMyAccount(forceRefresh: Boolean): LiveData<Resource<Account>>
    /**
     * The emitted Residency is nullable, so observers must handle a unit that has none.
     */
    fun getResidencyForUnit(unitId: Long): LiveData<Resource<Residency?>>
    fun isOnboardingCompleted(): LiveData<Resource<Boolean>>
    /**
     * Returns nothing, so a caller cannot observe whether the flag was stored;
     * isOnboardingCompleted is the call that reads it back.
     */
    fun markOnboardingCompleted()
    fun resetPassword(existingPassword: String, newPassword: String): LiveData<Resource<Boolean>>
    fun sendFeedback(message: String): LiveData<Resource<Boolean>>
    fun signOutOfAllDevices(): LiveData<Resource<Boolean>>
    fun updateAccountName(accountId: Long, firstName: String, lastName: String): LiveData<Resource<Boolean>>
    /**
     * phoneNumber may be null, unlike the names in updateAccountName.
     */
    fun updatePhoneNumber(accountId: Long, phoneNumber: String?): LiveData<Resource<Boolean>>
}

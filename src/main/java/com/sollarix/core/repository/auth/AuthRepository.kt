package com.sollarix.core.repository.auth

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource

/** Sign-in, session refresh and logout. */
interface AuthRepository {
    fun auth(username: String, password: String): LiveData<Resource<Boolean>>
    fun authVerify(emailAddress: String, code: String): LiveData<Boolean>
    fun authWithToken(authCode: String, clientId: String, redirectUri: String, clientSecret: String): LiveData<Resource<Boolean>>
    fun getAccountHasPassword(emailAddress: String, code: String): LiveData<Resource<Boolean>>
    fun isLoggedIn(): LiveData<Boolean>
    fun logout()
    fun refreshAuth(): Boolean
    fun sendPasswordResetEmail(emailAddress: String): LiveData<Boolean>
    fun sendWelcomeEmail(emailAddress: String): LiveData<Boolean>
    fun setPassword(emailAddress: String, code: String, newPassword: String): LiveData<Resource<Boolean>>

    /** Told when a logout has cleared the local data. */
    interface OnLogoutListener {
        fun onLogoutProcessed()
    }
}

/*
 * Guests of the current unit, plus a holder for a guest being set up before it is sent.
 */
package com.sollarix.core.repository.guest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.guest.GuestWithVirtualKeys
import com.sollarix.core.model.guest.PendingGuest
import com.sollarix.core.model.virtualkey.PendingVirtualKey

/** Guests of the current unit. */
interface GuestRepository {
    /**
     * Returns MutableLiveData, so callers can both observe and set the guest being created; its
     * value may be null.
     */
    fun getGuestBeingCreated(): MutableLiveData<PendingGuest?>
    /**
     * Creating a guest needs both the PendingGuest and a PendingVirtualKey.
     */
    fun createGuestForCurrentUnit(pendingGuest: PendingGuest, pendingVirtualKey: PendingVirtualKey): LiveData<Resource<Boolean>>
    fun deleteGuest(guestId: Long): LiveData<Resource<Boolean>>
    fun deleteGuestBeingCreated()
    fun getGuest(guestId: Long, shouldFetchFromNetwork: Boolean): LiveData<Resource<GuestWithVirtualKeys>>
    /**
     * shouldFetchFromNetwork is chosen per call, as in getGuest.
     */
    fun getGuestsForCurrentUnit(shouldFetchFromNetwork: Boolean): LiveData<Resource<List<GuestWithVirtualKeys>>>
    fun saveGuestBeingCreatedTemporarily(pendingGuest: PendingGuest)
    /**
     * Emits a Long rather than a Boolean, and phone may be null.
     */
    fun updateGuestDetailsForGuest(guestId: Long, firstName: String, lastName: String, email: String, phone: String?): LiveData<Resource<Long>>
}

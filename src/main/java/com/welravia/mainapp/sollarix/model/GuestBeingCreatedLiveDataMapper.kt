/*
 * Observes the guest currently being created in the guest repository. Each pending guest it emits
 * becomes a Guest2 through GuestBeingCreatedMapper, using the IDs fixed at construction and the
 * given virtual key.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.LiveData
import com.welravia.mainapp.core.utils.sollarixCore
import com.welravia.mainapp.core.utils.mapLiveData
import com.sollarix.core.model.virtualkey.PendingVirtualKey

class GuestBeingCreatedLiveDataMapper(
    private val guestId: Long?,
    private val virtualKeyId: Long?
) : (PendingVirtualKey?) -> LiveData<Guest2?> {

    override fun invoke(key: PendingVirtualKey?): LiveData<Guest2?> {
        return sollarixCore.guestRepository.getGuestBeingCreated()
            .mapLiveData(GuestBeingCreatedMapper(guestId, virtualKeyId, key))
    }
}

/*
 * Builds a Guest2 from a pending guest, fixed IDs and a pending key; a null guest yields null.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.model.guest.PendingGuest
import com.sollarix.core.model.virtualkey.PendingVirtualKey

class GuestBeingCreatedMapper(
    private val guestId: Long?,
    private val virtualKeyId: Long?,
    private val pendingVirtualKey: PendingVirtualKey?
) : (PendingGuest?) -> Guest2? {

    override fun invoke(guest: PendingGuest?): Guest2? {
        return guest?.let {
            // Missing IDs become -1. For example, a null guestId and a virtualKeyId of 7 give
            // Guest2(-1, guest, 7, key).
            Guest2(guestId ?: -1, it, virtualKeyId ?: -1, pendingVirtualKey)
        }
    }
}

/*
 * Wraps a guest-with-virtual-keys Resource as a Resource2. Guest2 is built from the data only when
 * data is present, the status is converted through SollarixStatus.fromStatus, and the message and
 * error code are kept.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.guest.GuestWithVirtualKeys

object GuestResultMapper : (Resource<GuestWithVirtualKeys>) -> Resource2<Guest2?> {

    override fun invoke(res: Resource<GuestWithVirtualKeys>): Resource2<Guest2?> {
        return Resource2(
            SollarixStatus.fromStatus(res.status),
            res.data?.let { Guest2(it) },
            res.message,
            res.errorCode
        )
    }
}

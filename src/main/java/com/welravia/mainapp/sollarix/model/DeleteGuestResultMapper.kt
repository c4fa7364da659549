/*
 * Turns a boolean guest-deletion Resource into a Resource2. SollarixStatus.fromStatus converts the
 * status, and the data, message and error code are copied unchanged.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource

object DeleteGuestResultMapper : (Resource<Boolean>) -> Resource2<Boolean> {

    override fun invoke(res: Resource<Boolean>): Resource2<Boolean> {
        return Resource2(
            SollarixStatus.fromStatus(res.status),
            res.data,
            res.message,
            res.errorCode
        )
    }
}

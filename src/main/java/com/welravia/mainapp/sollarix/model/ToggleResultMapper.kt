/*
 * Copies a core Boolean resource into a Resource2, mapping the status through
 * SollarixStatus.fromStatus and keeping the data, message and error code as they are.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource

internal object ToggleResultMapper : Function1<Resource<Boolean>, Resource2<Boolean>> {
    override fun invoke(it: Resource<Boolean>): Resource2<Boolean> {
        return Resource2(
            status = SollarixStatus.fromStatus(status = it.status),
            data = it.data,
            message = it.message,
            errorCode = it.errorCode
        )
    }
}

/*
 * Converts a routine update Resource<Boolean> into a SollarixResult. The status is translated with
 * fromStatus, and data, message and error code pass through as they are.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource

internal object UpdateRoutineStatusMapper: Function1<Resource<Boolean>, SollarixResult<Boolean>> {

    override fun invoke(it: Resource<Boolean>): SollarixResult<Boolean> {
        return SollarixResult(SollarixStatus.fromStatus(it.status), it.data, it.message, it.errorCode)
    }
}

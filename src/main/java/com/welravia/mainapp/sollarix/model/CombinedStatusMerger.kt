package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status

internal object CombinedStatusMerger : Function1<Array<Any?>, Resource<Boolean>> {
    override fun invoke(states: Array<Any?>): Resource<Boolean> {
        // The first entry is a flag; the next four resources must all have succeeded
        var success = states[0] as Boolean
        // Needs at least five entries, where 1 to 4 are Resources. A false flag gives ERROR
        // without reading them.
        if (success) success = (1..4).all {
            val nextStatus = states[it] as Resource<*>
            return@all nextStatus.status == Status.SUCCESS
        }
        // The data mirrors the status: true with SUCCESS, false with ERROR.
        return Resource(status = if (success) Status.SUCCESS else Status.ERROR, data = success, message = null, errorCode = null)
    }
}

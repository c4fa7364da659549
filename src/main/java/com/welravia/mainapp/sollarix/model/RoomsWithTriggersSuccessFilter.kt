package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.MediatorLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status

class RoomsWithTriggersSuccessFilter(
    private val mediator: MediatorLiveData<Any>
) : (Any?) -> Unit {

    /**
     * res must be a Resource. Only SUCCESS values are set on mediator; all other values are
     * dropped.
     */
    override fun invoke(res: Any?) {
        if ((res as Resource<*>).status == Status.SUCCESS) {
            mediator.value = res
        }
    }
}

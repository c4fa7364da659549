package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.MediatorLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status

/**
 * Forwards only SUCCESS resources to mediator and drops other statuses. Input that is not a
 * Resource throws ClassCastException.
 */
class UpdateSceneFilter(private val mediator: MediatorLiveData<Any>): Function1<Any, Unit> {

    override operator fun invoke(it: Any) {
        filterSuccess(it)
    }

    private fun filterSuccess(it: Any) {
        if ((it as Resource<*>).status == Status.SUCCESS) {
            mediator.value = it
        }
    }
}

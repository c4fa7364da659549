/*
 * Passes only SUCCESS resources on to the given mediator and drops every other status, so the
 * mediator keeps its last successful value.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.MediatorLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status

class ResourceSuccessFilter(private val mediator: MediatorLiveData<Resource<*>>) : Function1<Resource<*>, Unit> {
    override fun invoke(next: Resource<*>) {
        if (next.status == Status.SUCCESS) mediator.value = next
    }
}

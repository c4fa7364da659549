/*
 * Sets the mediator only from resources with SUCCESS status; any other status leaves its current
 * value untouched.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.MediatorLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status

class UpdateResultSuccessFilter(private val mediator: MediatorLiveData<Resource<*>>) : Function1<Resource<*>, Unit> {
    override fun invoke(next: Resource<*>) {
        if (next.status == Status.SUCCESS) mediator.value = next
    }
}

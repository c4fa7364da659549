package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.MediatorLiveData

class RoutineStatusFilterOne(
    private val mediator: MediatorLiveData<Any>
) : (Any?) -> Unit {

    /**
     * res must be a Resource2. Only SollarixStatus.SUCCESS values are forwarded to mediator.
     */
    override fun invoke(res: Any?) {
        if ((res as Resource2<*>).status == SollarixStatus.SUCCESS) {
            mediator.value = res
        }
    }
}

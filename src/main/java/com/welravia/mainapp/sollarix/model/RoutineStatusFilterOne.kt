package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.MediatorLiveData

class RoutineStatusFilterOne(
    private val thisApply: MediatorLiveData<Any>
) : (Any?) -> Unit {

    /**
     * res must be a Resource2. Only SollarixStatus.SUCCESS values are forwarded to thisApply.
     */
    override fun invoke(res: Any?) {
        if ((res as Resource2<*>).status == SollarixStatus.SUCCESS) {
            thisApply.value = res
        }
    }
}

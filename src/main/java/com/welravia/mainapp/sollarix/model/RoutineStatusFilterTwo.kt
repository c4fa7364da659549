package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.c0_2

class RoutineStatusFilterTwo(
    private val thisApply: c0_2<Any>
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

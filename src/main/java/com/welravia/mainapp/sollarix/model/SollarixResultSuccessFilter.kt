/*
 * Passes only Resource2 values with SollarixStatus.SUCCESS on to the mediator and ignores all
 * others.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.MediatorLiveData

class SollarixResultSuccessFilter(private val mediator: MediatorLiveData<Resource2<*>>) : Function1<Resource2<*>, Unit> {
    override fun invoke(next: Resource2<*>) {
        if (next.status == SollarixStatus.SUCCESS) mediator.value = next
    }
}

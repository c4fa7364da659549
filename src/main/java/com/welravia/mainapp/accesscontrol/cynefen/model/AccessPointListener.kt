/*
 * Adapts the SDK's access-point callback to RxJava, pushing every result it receives into the
 * given Flowable emitter.
 */
package com.welravia.mainapp.accesscontrol.cynefen.model

import com.cynefen.sdk.interfaces.IOnCommunicateWithAccessPointListener
import com.cynefen.sdk.model.CynefenResult
import io.reactivex.FlowableEmitter

class AccessPointListener(private val emitter: FlowableEmitter<CynefenResult>) : IOnCommunicateWithAccessPointListener {
    override fun onResult(result: CynefenResult) {
        emitter.onNext(result)
    }
}

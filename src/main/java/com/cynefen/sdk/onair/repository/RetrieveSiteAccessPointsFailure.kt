/*
 * A zero-argument function object that forwards the error held by onair's accessPointsAggregator
 * to the site access points listener.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.interfaces.IOnRetrieveSiteAccessPoints

// Callback for failure
class SiteAccessPointsOnInitializeError (
    private val onair: CynefenSDKOnair,
    private val listener: IOnRetrieveSiteAccessPoints
) : () -> Unit {
    override fun invoke() {
        // If the aggregator holds no error, the listener is not called.
        onair.accessPointsAggregator.getError()?.let { error: CynefenError -> listener.onFailed(error) }
    }

}

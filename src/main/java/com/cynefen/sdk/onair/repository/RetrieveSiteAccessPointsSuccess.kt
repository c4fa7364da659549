/*
 * A zero-argument function object that reads the access points collected by onair's
 * accessPointsAggregator and delivers them to the listener ordered by site name.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.onair.interfaces.IOnRetrieveSiteAccessPoints
import com.cynefen.sdk.onair.model.CynefenAccessPoint

// Callback for success: delivers the aggregated access points sorted by site name
class SiteAccessPointsOnInitialize(
    private val onair: CynefenSDKOnair,
    private val listener: IOnRetrieveSiteAccessPoints
) : () -> Unit {
    /**
     * If getData() is not a List, the as? cast yields null and the listener is not called.
     * sortedBy returns a new list, so the aggregator's data keeps its own order.
     */
    override fun invoke() {
        (onair.accessPointsAggregator.getData() as? List<CynefenAccessPoint>)?.sortedBy { obj: CynefenAccessPoint -> obj.siteName }?.let { data: List<CynefenAccessPoint> ->
            listener.onSuccess(
                data
            )
        }
    }
}

/*
 * As a no-argument callback, reads onair.sitesAggregator's data and, when it is a list, hands it
 * to onSuccess sorted by siteName.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.onair.interfaces.IOnRetrieveSitesListener
import com.cynefen.sdk.onair.model.CynefenSite

internal class SitesOnInitialize(
    private val onair: CynefenSDKOnair,
    private val listener: IOnRetrieveSitesListener
) : () -> Unit {
    override fun invoke() {
        (onair.sitesAggregator.getData() as? List<CynefenSite>)?.sortedBy { it.siteName }?.let {
            listener.onSuccess(it)
        }
    }
}

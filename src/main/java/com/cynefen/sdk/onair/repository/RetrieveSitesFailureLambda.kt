/*
 * As a no-argument callback, passes onair.sitesAggregator's error to onFailed, and does nothing
 * when there is none.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.onair.interfaces.IOnRetrieveSitesListener

internal class SitesOnInitializeError(
    private val onair: CynefenSDKOnair,
    private val listener: IOnRetrieveSitesListener
) : () -> Unit {
    override fun invoke() {
        onair.sitesAggregator.getError()?.let { listener.onFailed(it) }
    }
}

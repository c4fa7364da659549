/*
 * Turns the Retrofit result of a site-details request into exactly one listener call: onSuccess
 * with the site, or onFailed with an error built here, by CynefenOnairErrors, or by onair from the
 * error response.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.CynefenOnairErrors
import com.cynefen.sdk.onair.interfaces.IOnRetrieveSiteDetailsListener
import com.cynefen.sdk.onair.model.CynefenSite
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrieveSiteDetailsCallback(
    private val listener: IOnRetrieveSiteDetailsListener,
    private val onair: CynefenSDKOnair
) : Callback<CynefenSite> {

    /**
     * Transport or conversion failures are reported with code -3001 and the throwable's localized
     * message.
     */
    override fun onFailure(call: Call<CynefenSite>, t: Throwable) =
        listener.onFailed(
            CynefenError(t.localizedMessage, -3001)
        )

    override fun onResponse(call: Call<CynefenSite>, response: Response<CynefenSite>) {
        if (response.isSuccessful) {
            // A 2xx response with no body is reported as a missing site, not as success.
            if (response.body() != null) {
                response.body()?.let { listener.onSuccess(it) }
            } else {
                listener.onFailed(CynefenOnairErrors.getOnAirSiteDetailRetrievalMissingSite())
            }
        } else {
            listener.onFailed(onair.getCynefenAPIErrorResponse(response))
        }
    }
}

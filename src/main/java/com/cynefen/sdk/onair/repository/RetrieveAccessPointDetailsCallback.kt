/*
 * Delivers one access point's details from a Retrofit call to IOnRetrieveAccessPoint. A missing
 * body is treated as "access point not found", and HTTP errors are converted by onair.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.CynefenOnairErrors
import com.cynefen.sdk.onair.interfaces.IOnRetrieveAccessPoint
import com.cynefen.sdk.onair.model.CynefenAccessPoint

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback executed from the Api for retrieving access point details
 */
class RetrieveAccessPointDetailsCallback(
    private val listener: IOnRetrieveAccessPoint,
    private val onair: CynefenSDKOnair
) : Callback<CynefenAccessPoint> {

    override fun onFailure(call: Call<CynefenAccessPoint>, t: Throwable) {
        // A transport failure with no HTTP response is reported with code -3001 and the
        // throwable's localized message.
        listener.onFailed(
            CynefenError(
                t.localizedMessage,
                -3001
            )
        )
    }

    override fun onResponse(call: Call<CynefenAccessPoint>, response: Response<CynefenAccessPoint>) {
        if (response.isSuccessful) {
            // The null check picks the branch, and the let then reads the same non-null body
            // again. So an empty 2xx reply becomes the not-found error, never a null success.
            if (response.body() != null) {
                response.body()?.let { accessPointResponse ->
                    listener.onSuccess(accessPointResponse)
                }
            } else {
                listener.onFailed(CynefenOnairErrors.getOnAirAccessPointNotFound())
            }
        } else {
            // Non-2xx replies, including a 404 status, go through onair's API-error conversion,
            // not the not-found error above.
            listener.onFailed(onair.getCynefenAPIErrorResponse(response))
        }
    }
}

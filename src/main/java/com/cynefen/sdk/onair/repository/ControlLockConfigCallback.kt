/*
 * Delivers the result of a Retrofit control-lock configuration request to an
 * IOnControlLockConfigListener, with one listener call for each outcome of the call.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.interfaces.IOnControlLockConfigListener
import com.cynefen.sdk.onair.model.CynefenControlLockConfigResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ControlLockConfig Retrofit Callback
 * @hide
 */
class ControlLockConfigCallback(
    private val listener: IOnControlLockConfigListener,
    private val onair: CynefenSDKOnair
) : Callback<CynefenControlLockConfigResponse> {

    override fun onFailure(call: Call<CynefenControlLockConfigResponse>, t: Throwable) {
        // A transport failure with no HTTP response is reported with code -3001 and the
        // throwable's localized message, which may be null.
        listener.onFailed(
            CynefenError(
                t.localizedMessage,
                -3001
            )
        )
    }

    override fun onResponse(
        call: Call<CynefenControlLockConfigResponse>,
        response: Response<CynefenControlLockConfigResponse>
    ) {
        if (response.isSuccessful) {
            // The body is passed on as it is, so a 2xx reply with no body reaches onSuccess as
            // null instead of becoming an error.
            listener.onSuccess(response.body())
        } else {
            // Non-2xx replies are converted to a CynefenError by the onair instance.
            listener.onFailed(onair.getCynefenAPIErrorResponse(response))
        }
    }
}

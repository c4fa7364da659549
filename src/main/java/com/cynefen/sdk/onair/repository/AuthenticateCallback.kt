/*
 * Adapts a Retrofit authentication call to an IOnAuthenticationListener, so that each outcome ends
 * in exactly one listener call: a transport failure, an HTTP error or an empty body gives a
 * CynefenError, and a body gives its two tokens.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.CynefenOnairErrors
import com.cynefen.sdk.onair.model.CynefenAuthenticateResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthenticateCallback(
    private val listener: CynefenSDKOnair.IOnAuthenticationListener,
    private val onair: CynefenSDKOnair
) : Callback<CynefenAuthenticateResponse> {

    override fun onFailure(call: Call<CynefenAuthenticateResponse>, t: Throwable) {
        // Transport failures, where no HTTP response arrived, are reported with the fixed code
        // -3001 and the throwable's localized message, which may be null.
        listener.onFailed(
            CynefenError(
                t.localizedMessage,
                -3001
            )
        )
    }

    override fun onResponse(call: Call<CynefenAuthenticateResponse>, response: Response<CynefenAuthenticateResponse>) {
        if (response.isSuccessful) {
            // A 2xx status with no body still counts as a failure; only a non-null body passes the
            // access and refresh tokens on.
            response.body()?.let {
                listener.onSuccess(it.accessToken, it.refreshToken)
            } ?: listener.onFailed(CynefenOnairErrors.getOnAirRedeemPassMissingResponse())
        } else {
            // A non-2xx response is turned into a CynefenError by the shared onair instance rather
            // than here.
            listener.onFailed(onair.getCynefenAPIErrorResponse(response))
        }
    }
}

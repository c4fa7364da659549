/*
 * Delivers the result of a Retrofit access-token refresh to IonRefreshTokenListener, with one
 * listener call for each outcome.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.CynefenOnairErrors
import com.cynefen.sdk.onair.interfaces.IonRefreshTokenListener
import com.cynefen.sdk.onair.model.CynefenAuthenticateResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefreshAccessTokenCallback(
    private val listener: IonRefreshTokenListener,
    private val onair: CynefenSDKOnair
) : Callback<CynefenAuthenticateResponse> {

    override fun onFailure(call: Call<CynefenAuthenticateResponse>, t: Throwable) {
        // Transport failures are reported with code -3001 and the throwable's localized message,
        // which may be null.
        listener.onFailed(
            CynefenError(
                t.localizedMessage,
                -3001
            )
        )
    }

    override fun onResponse(call: Call<CynefenAuthenticateResponse>, response: Response<CynefenAuthenticateResponse>) {
        if (response.isSuccessful) {
            // Unlike AuthenticateCallback, this passes on the whole CynefenAuthenticateResponse
            // instead of two tokens. A missing body is reported as missing authentication data.
            response.body()?.let {
                listener.onSuccess(it)
            } ?: listener.onFailed(CynefenOnairErrors.getOnAirAuthenticationMissingData())
        } else {
            // Non-2xx replies are converted to a CynefenError by the onair instance.
            listener.onFailed(onair.getCynefenAPIErrorResponse(response))
        }
    }
}

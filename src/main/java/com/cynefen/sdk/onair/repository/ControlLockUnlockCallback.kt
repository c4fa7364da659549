/*
 * Passes the result of a Retrofit control-lock unlock request to an IOnControlLockUnlockListener,
 * with one listener call for each outcome.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.interfaces.IOnControlLockUnlockListener
import com.cynefen.sdk.onair.model.CynefenControlLockAuthenticationResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ControlLockUnlock Retrofit Callback
 * @hide
 */
class ControlLockUnlockCallback(
    private val listener: IOnControlLockUnlockListener,
    private val onair: CynefenSDKOnair
) : Callback<CynefenControlLockAuthenticationResponse> {

    override fun onFailure(call: Call<CynefenControlLockAuthenticationResponse>, t: Throwable) {
        // A transport failure with no HTTP response becomes code -3001 with the throwable's
        // localized message, which may be null.
        listener.onFailed(
            CynefenError(
                t.localizedMessage,
                -3001
            )
        )
    }

    override fun onResponse(
        call: Call<CynefenControlLockAuthenticationResponse>,
        response: Response<CynefenControlLockAuthenticationResponse>
    ) {
        if (response.isSuccessful) {
            // The authentication response body is forwarded unchecked, so a 2xx reply with no body
            // gives onSuccess a null value.
            listener.onSuccess(response.body())
        } else {
            // Non-2xx replies are converted by the onair instance into a CynefenError.
            listener.onFailed(onair.getCynefenAPIErrorResponse(response))
        }
    }
}

/*
 * Reports whether a Retrofit control-lock configuration save succeeded; the call is typed Void, so
 * success carries no data.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.interfaces.IOnControlLockConfigSaveListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ControlLockConfigSave Retrofit Callback
 * @hide
 */
class ControlLockConfigSaveCallback(
    private val listener: IOnControlLockConfigSaveListener,
    private val onair: CynefenSDKOnair
) : Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        // Transport failures get code -3001 with the throwable's localized message.
        listener.onFailed(
            CynefenError(
                t.localizedMessage,
                -3001
            )
        )
    }

    override fun onResponse(
        call: Call<Void>,
        response: Response<Void>
    ) {
        // Any 2xx status counts as a successful save, and the body is never read.
        if (response.isSuccessful) {
            listener.onSuccess()
        } else {
            // Non-2xx replies go through onair's API-error conversion.
            listener.onFailed(onair.getCynefenAPIErrorResponse(response))
        }
    }
}

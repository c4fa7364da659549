/*
 * Delivers the current administrator from a Retrofit call to IOnGetCurrentAdministratorListener,
 * and reports each kind of failure through onFailed.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.interfaces.IOnGetCurrentAdministratorListener
import com.cynefen.sdk.onair.model.CynefenOnairAdministrator

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCurrentAdministratorCallback(
    private val listener: IOnGetCurrentAdministratorListener,
    private val onair: CynefenSDKOnair
) : Callback<CynefenOnairAdministrator> {

    override fun onFailure(call: Call<CynefenOnairAdministrator>, t: Throwable) {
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
        call: Call<CynefenOnairAdministrator>,
        response: Response<CynefenOnairAdministrator>
    ) {
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx reply with no body goes through the same onair API-error conversion as a
            // non-2xx reply, so onSuccess only ever receives a non-null administrator.
            if (body != null) {
                listener.onSuccess(body)
            } else {
                listener.onFailed(onair.getCynefenAPIErrorResponse(response))
            }
        } else {
            listener.onFailed(onair.getCynefenAPIErrorResponse(response))
        }
    }
}

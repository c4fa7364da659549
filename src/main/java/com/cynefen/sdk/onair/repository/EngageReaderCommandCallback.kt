/*
 * Maps a Retrofit reader-command engage call onto IOnReaderCommandEngage; it holds no
 * CynefenSDKOnair, so it builds every error itself.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.interfaces.IOnReaderCommandEngage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EngageReaderCommandCallback(
    private val listener: IOnReaderCommandEngage
) : Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        listener.onFailed(
            CynefenError(
                t.localizedMessage,
                -3001
            )
        )
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            listener.onSuccess()
        } else {
            // HTTP error replies are reduced to a fixed message and the same -3001 code used for
            // transport failures, so the code alone does not tell the two apart.
            listener.onFailed(CynefenError("Engage failed", -3001))
        }
    }
}

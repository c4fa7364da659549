/*
 * Hands the reader-command list from a Retrofit call to IOnReaderCommandGetList, and reports
 * transport failures, HTTP errors and empty bodies through onFailed.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.interfaces.IOnReaderCommandGetList
import com.cynefen.sdk.onair.model.CynefenListReaderCommandResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetReaderCommandsCallback(
    private val listener: IOnReaderCommandGetList,
    private val onair: CynefenSDKOnair
) : Callback<CynefenListReaderCommandResponse> {

    override fun onFailure(call: Call<CynefenListReaderCommandResponse>, t: Throwable) {
        // Transport failures are reported with code -3001 and the throwable's localized message.
        listener.onFailed(
            CynefenError(
                t.localizedMessage,
                -3001
            )
        )
    }

    /**
     * Despite its name, responseList holds the whole Retrofit Response; the list object is its
     * body.
     */
    override fun onResponse(
        call: Call<CynefenListReaderCommandResponse>,
        responseList: Response<CynefenListReaderCommandResponse>
    ) {
        if (responseList.isSuccessful) {
            val response = responseList.body()
            if (response != null) {
                listener.onSuccess(response)
            } else {
                // An empty 2xx body gets a locally built error with code -3001, not the onair
                // conversion that non-2xx replies use.
                listener.onFailed(CynefenError("Empty response body", -3001))
            }
        } else {
            listener.onFailed(onair.getCynefenAPIErrorResponse(responseList))
        }
    }
}

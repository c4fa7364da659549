/*
 * Reports the outcome of an unlock request to the listener as a CynefenResult tagged with the
 * AccessPointPath given at construction, so a caller unlocking several points can tell the results
 * apart. Each Retrofit callback leads to exactly one onResult call, with state SUCCESS or FAILED.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.enums.AccessPointCommunicationState
import com.cynefen.sdk.interfaces.IOnCommunicateWithAccessPointListener
import com.cynefen.sdk.model.AccessPointPath
import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.model.CynefenResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnlockAccessPointCallback(
    private val listener: IOnCommunicateWithAccessPointListener,
    private val accessPointPath: AccessPointPath,
    private val onair: CynefenSDKOnair
) : Callback<Void> {

    /**
     * Network or conversion failures become FAILED with code -3001 and the throwable's localized
     * message, the same code the site-details callback uses.
     */
    override fun onFailure(call: Call<Void>, throwable: Throwable) =
        listener.onResult(
            CynefenResult(
                AccessPointCommunicationState.FAILED,
                accessPointPath,
                CynefenError(throwable.localizedMessage, -3001)
            )
        )

    /**
     * Any 2xx status counts as success and the empty body is never read; other statuses are turned
     * into a CynefenError by onair.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            // The success result is built without an error argument.
            listener.onResult(
                CynefenResult(
                    AccessPointCommunicationState.SUCCESS,
                    accessPointPath
                )
            )
        } else {
            listener.onResult(
                CynefenResult(
                    AccessPointCommunicationState.FAILED,
                    accessPointPath,
                    onair.getCynefenAPIErrorResponse(response)
                )
            )
        }
    }
}

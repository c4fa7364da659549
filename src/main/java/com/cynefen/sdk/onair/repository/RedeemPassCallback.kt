/*
 * Completes a pass redemption. A returned CynefenOnairPass is stamped with the user id and tokens
 * given to the constructor, stored through onair when SDK storage is enabled, then handed to
 * IOnRedeemPassListener. The credentials are never read from the response.
 */
package com.cynefen.sdk.onair.repository

import com.cynefen.sdk.CynefenSDK
import com.cynefen.sdk.model.CynefenError
import com.cynefen.sdk.onair.CynefenOnairErrors
import com.cynefen.sdk.onair.interfaces.IOnRedeemPassListener
import com.cynefen.sdk.onair.model.CynefenOnairPass
import com.cynefen.sdk.onair.model.CynefenOnairPassCredentials
import com.cynefen.sdk.onair.model.CynefenTokens

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RedeemPassCallback(
    private val userId: String?,
    private val accessToken: String,
    private val refreshToken: String?,
    private val onair: CynefenSDKOnair,
    private val listener: IOnRedeemPassListener
) : Callback<CynefenOnairPass> {

    override fun onFailure(call: Call<CynefenOnairPass>, t: Throwable) {
        // A transport failure with no HTTP response is reported with code -3001 and the
        // throwable's localized message.
        listener.onFailed(
            CynefenError(
                t.localizedMessage,
                -3001
            )
        )
    }

    override fun onResponse(call: Call<CynefenOnairPass>, response: Response<CynefenOnairPass>) {
        if (response.isSuccessful) {
            response.body()?.let { pass ->
                try {
                    // Credentials are attached before storage, so a stored pass already carries
                    // its user id and tokens.
                    pass.cynefenOnairPassCredentials = CynefenOnairPassCredentials(
                        userId,
                        CynefenTokens(accessToken, refreshToken)
                    )
                    // The global SDK configuration is read when the response arrives; with
                    // isUseSDKStorage off, the pass reaches only the listener.
                    if (CynefenSDK.getInstance().cynefenConfiguration.isUseSDKStorage) {
                        onair.addPass(pass.getPassId(), pass)
                    }
                    listener.onSuccess(pass)
                } catch (e: Exception) {
                    // An exception from attaching, storing or onSuccess itself ends in onFailed
                    // with code -1001, so a throwing onSuccess is followed by onFailed.
                    listener.onFailed(CynefenError(e.message, -1001))
                }
            } ?: listener.onFailed(CynefenOnairErrors.getOnAirRedeemPassMissingPass())
        } else {
            // Non-2xx replies use onair's API-error conversion.
            listener.onFailed(onair.getCynefenAPIErrorResponse(response))
        }
    }
}

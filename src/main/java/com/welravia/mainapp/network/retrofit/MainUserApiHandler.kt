package com.welravia.mainapp.network.retrofit

import com.welravia.mainapp.core.model.CachedValue
import com.welravia.mainapp.core.model.DeviceInfo
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.network.BLClient
import okhttp3.Authenticator
import okhttp3.Request

/**
 * Interceptor that adds the main user's OAuth token to each request
 */
class MainUserApiHandler(
    authenticatorDelegate: Authenticator,
    deviceStore: CachedValue<DeviceInfo?>
) : BaseApiHandler(authenticatorDelegate, deviceStore) {

    /**
     * Without a stored main user token, this logs in with the stored username and password,
     * using an empty string when unset. If no token results, Authorization is left unset.
     */
    override fun addExtraHeaders(newRequest: Request.Builder) {
        oAuthManager.getStoredMainUserToken()?.let {
            newRequest.header("Authorization", it.accessToken)
        } ?: run {
            // No stored token, so log in with the stored credentials
            val token = BLClient.loginWithCredentials(
                ModelRegistry.INSTANCE.getUsernameStore().get() ?: "",
                ModelRegistry.INSTANCE.getPasswordStore().get() ?: ""
            ).blockingGet()

            token?.let {
                newRequest.header("Authorization", token.accessToken)
            }
        }
    }
}

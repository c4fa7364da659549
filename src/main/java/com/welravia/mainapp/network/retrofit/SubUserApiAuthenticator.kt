package com.welravia.mainapp.network.retrofit

import com.welravia.authorization.oauth.OAuthManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.KoinComponent
import kotlin.LazyThreadSafetyMode

/**
 * Authenticator that retries a request with the sub user's OAuth token
 */
class SubUserApiAuthenticator : Authenticator, KoinComponent {

    private val oAuthManager: OAuthManager get() = getKoin().get() // follows a restarted Koin (BLClient restarts it), like BLClient

    /**
     * Replays the failed request with the sub user's token in Authorization. With no token it
     * returns null, so OkHttp stops and the 401 reaches the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val currentRequest = response.request
        val builder = currentRequest.newBuilder()
        val token = oAuthManager.getSubUserToken()

        return if (token != null && currentRequest.header("Authorization") != token.accessToken) {
            builder.header("Authorization", token.accessToken)
            builder.build()
        } else null
    }
}

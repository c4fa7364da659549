package com.welravia.authorization.oauth

import com.welravia.authorization.AuthSession
import com.welravia.authorization.ContextProvider
import com.welravia.crashlytics.CrashReporter
import io.reactivex.Single
import okhttp3.Interceptor
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Gets tokens from the OAuth server's connect/token and keeps them: the main user's in
 * OAuthTokenStore, the sub user's (user-id grant) in MultiAuthTokenStore.
 */
class OAuthManager(private val authSession: AuthSession, private val crashReporter: CrashReporter) : KoinComponent {

    private val mainStore by lazy { OAuthTokenStore(ContextProvider.context) }
    private val subStore by lazy { MultiAuthTokenStore(ContextProvider.context) }
    /** The configuration outlives the instance: a Koin restart (developer settings' branch change) makes a new OAuthManager. */
    private companion object {
        var authUrl: String? = null
        var apiUrl: String? = null
        var handler: Interceptor? = null
    }

    fun configure(authUrl: String, apiUrl: String, handler: Interceptor) {
        OAuthManager.authUrl = authUrl
        OAuthManager.apiUrl = apiUrl
        OAuthManager.handler = handler
    }

    private val service: OAuthTokenService
        get() {
            val url = authUrl ?: throw IllegalStateException("OAuthManager is not configured")
            return getKoin().getOrCreateScope("oauth:$url", named("oauth_scope")).get { parametersOf(url) }
        }

    private fun requestToken(fields: Map<String, String>): Single<OAuthToken2> =
        Single.defer { service.requestToken("Basic " + authSession.clientCredentials, fields + ("scope" to authSession.scope)) }

    fun login(username: String, password: String): Single<OAuthToken> =
        requestToken(mapOf("grant_type" to "password", "username" to username, "password" to password))
            .map { token -> subStore.clear(); mainStore.write(token); token }

    fun loginWithUserId(userId: String): Single<OAuthToken> =
        Single.defer {
            val main = mainStore.read() ?: return@defer Single.error<OAuthToken>(IllegalStateException("No main user token"))
            requestToken(mapOf("grant_type" to "user_id", "user_id" to userId, "token" to main.jwt.token))
                .map { token -> MultiAuthTokenBag(token).also { subStore.write(it) } }
        }

    /** Refreshes the token and stores the new one in the store the old one came from. */
    fun refresh(token: OAuthToken): Single<OAuthToken2> {
        val refreshToken = token.refreshToken ?: return Single.error(IllegalStateException("No refresh token"))
        return requestToken(mapOf("grant_type" to "refresh_token", "refresh_token" to refreshToken))
            .map { new ->
                if (token is MultiAuthTokenBag) subStore.write(MultiAuthTokenBag(new)) else mainStore.write(new)
                new
            }
    }

    /** Ends the sub user's session; the main user's token stays. */
    fun revokeTokens() = subStore.clear()

    fun clearTokens() {
        subStore.clear()
        mainStore.clear()
    }

    fun getStoredToken(): OAuthToken2? = mainStore.read()
    fun getStoredMainUserToken(): OAuthToken2? = mainStore.read()
    fun getStoredSubUserToken(): MultiAuthTokenBag? = subStore.read()
    fun getToken(): OAuthToken? = getStoredSubUserToken() ?: getStoredMainUserToken()
    fun getCurrentToken(): OAuthToken? = getToken()
    fun getParentUserToken(): OAuthToken? = getStoredMainUserToken()
    fun getUserToken(): OAuthToken? = getToken()

    /** A fresh main user token, for a request the server refused (blocks). */
    fun getMainUserToken(): OAuthToken? = getStoredMainUserToken()?.let { refreshOrNull(it) }

    /** A fresh sub user token, for a request the server refused (blocks). */
    fun getSubUserToken(): OAuthToken? = getStoredSubUserToken()?.let { refreshOrNull(it) }

    /** The current token, refreshed first when expired (blocks). */
    fun obtainToken(): OAuthToken? = getToken()?.let { if (it.isExpired) refreshOrNull(it) else it }

    private fun refreshOrNull(token: OAuthToken): OAuthToken? =
        try {
            refresh(token).blockingGet()
        } catch (e: Exception) {
            crashReporter.logMessage("Token refresh failed")
            null
        }

    val authorizationHeader: String?
        get() = getToken()?.authorizationHeader
}

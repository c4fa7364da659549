/*
 * Chooses how a worker thread gets an access token: it reads the stored token, checks the scopes
 * in its JWT payload, and then requests a new token, requests one with full scope, or refreshes
 * the stored one. Subclasses supply those steps. Koin injects the session, crash reporter and Gson
 * on first use.
 */
package com.welravia.authorization

import android.os.Looper
import android.util.Base64
import com.welravia.authorization.oauth.OAuthError
import com.welravia.authorization.oauth.OAuthToken
import com.welravia.crashlytics.CrashReporter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class BaseAuthenticationHandler : KoinComponent {

    private val authService: AuthSession by inject()
    private val crashlytics: CrashReporter by inject()
    private val gson: Gson by inject()

    /**
     * Returns null when nothing is stored. Otherwise it logs and refreshes without looking at
     * expiry.
     */
    private fun refreshAccessToken(): OAuthToken? {
        return getStoredToken()?.let {
            crashlytics.logMessage("Access token was refreshed")
            refreshToken(it)
        }
    }

    /**
     * Throws AssertionError when called on the main looper's thread.
     */
    protected fun assertWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw AssertionError("Must be called in a worker thread")
        }
    }

    fun getAccessToken(): OAuthToken? {
        assertWorkerThread()
        val storedToken = getStoredToken()
        val jwtPayload =
            decodeTokenPayload(storedToken)

        // A missing payload gives an empty list, so any required scope fails the containsAll check
        // below.
        val scopeList = jwtPayload?.let { it["scope"] as List<String> } ?: emptyList()

        return when {
            storedToken == null -> requestNewToken()
            // Required scopes come from splitting the session's scope string on spaces; e.g.
            // required "a b" against a token holding ["a"] leads to requestTokenWithFullScope.
            !scopeList.containsAll(authService.scope.split(" ")) -> requestTokenWithFullScope()
            else -> refreshAccessToken()
        }
    }

    abstract fun getStoredToken(): OAuthToken?

    protected fun decodeTokenPayload(token: OAuthToken?): Map<String, Any>? {
        val accessToken = token?.jwt?.payload ?: return null
        // The payload is decoded as base64url, then Gson parses the JSON text into a map.
        val decodeToken = Base64.decode(accessToken, Base64.URL_SAFE)
        val jwtPayloadJson = String(decodeToken)
        val jwtPayload: Map<String, Any>? =
            gson.fromJson(jwtPayloadJson, MapTypeToken().type)
        return jwtPayload
    }

    /**
     * The subclass keeps the generic Map type available to Gson at runtime.
     */
    class MapTypeToken : TypeToken<Map<String, Any>>()

    protected abstract fun requestNewToken(): OAuthToken?
    protected abstract fun refreshToken(token: OAuthToken): OAuthToken?
    protected abstract fun requestTokenWithFullScope(): OAuthToken?

    protected fun handleRefreshError(e: RetrofitException?) {
        /**
         * Only a 400 whose cause is an OAuthError of type INVALID_GRANT logs the session out. Any
         * other error, or null, is ignored.
         */
        val is400Error = e?.errorCode == 400
        if (is400Error) {
            val oauthError: OAuthError? = e?.cause as? OAuthError
            val isInvalidGrantError =
                oauthError?.errorType == OAuthError.ErrorType.INVALID_GRANT.code
            if (isInvalidGrantError) {
                authService.logout()
            }
        }
    }
}

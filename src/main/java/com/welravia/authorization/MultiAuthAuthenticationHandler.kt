/*
 * Hands out OAuth access tokens, blocking the calling thread on RxJava sources after
 * assertWorkerThread. Stored tokens come from OAuthManager and are refreshed through it when
 * expired, or in refreshIfExpiring when they expire within two minutes. Fresh tokens are awaited
 * from AuthSession. A RetrofitException during a refresh or fetch makes the method return null
 * instead of propagating.
 */
package com.welravia.authorization

import android.annotation.SuppressLint
import com.welravia.authorization.oauth.OAuthManager
import com.welravia.authorization.oauth.OAuthToken
import com.welravia.crashlytics.CrashReporter
import java.util.Calendar
import org.koin.core.inject

class MultiAuthAuthenticationHandler : BaseAuthenticationHandler() {

    private val oauthManager by inject<OAuthManager>()
    private val session by inject<AuthSession>()
    private val crashReporter by inject<CrashReporter>()

    private fun fetchToken(): OAuthToken? {
        return try {
            assertWorkerThread()
            // Only RetrofitException is caught here. An HTTP-kind failure also logs the session
            // out, while NETWORK or UNEXPECTED failures leave it signed in.
            session.tokenUpdates.blockingGet()
        } catch (e: RetrofitException) {
            if (e.kind == RetrofitException.Kind.HTTP) {
                session.logout()
            }
            null
        }
    }

    /**
     * Synchronized so concurrent callers on this instance do not check and refresh the same
     * expired token at once.
     */
    @Synchronized
    override fun getStoredToken(): OAuthToken? {
        assertWorkerThread()
        val oauthToken = oauthManager.getToken()
        if (oauthToken?.isExpired == true) {
            crashReporter.logMessage("Access token is expired")
            return refreshToken(oauthToken)
        }
        return oauthToken
    }

    override fun requestNewToken(): OAuthToken? {
        assertWorkerThread()
        return fetchToken()
    }

    @SuppressLint("CheckResult")
    override fun requestTokenWithFullScope(): OAuthToken? {
        assertWorkerThread()
        // The full-scope source is awaited and its value discarded, hence the CheckResult
        // suppression; only then is the next token update awaited.
        session.tokenSource.blockingGet()
        return fetchToken()
    }

    override fun refreshToken(token: OAuthToken): OAuthToken? {
        assertWorkerThread()
        return try {
            crashReporter.logMessage("Access token was refreshed")
            oauthManager.refresh(token).blockingGet()
        } catch (e: RetrofitException) {
            handleRefreshError(e)
            null
        }
    }

    fun refreshIfExpiring(): OAuthToken? {
        assertWorkerThread()

        val oauthToken = oauthManager.getToken()
        var token: OAuthToken? = oauthToken

        // Tokens that expire within the next two minutes, or have already expired, are refreshed
        val calendar = Calendar.getInstance()
        // Calendar is lenient, so a minute past 59 rolls over the hour: at 09:59 the cut-off
        // becomes 10:01.
        calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE] + 2
        val cutOff = calendar.time

        val expireDate = oauthToken?.expireDate
        // A missing token or expiry date is returned unchanged; if refreshing fails the result is
        // null, not the old token.
        if (oauthToken != null && expireDate != null && expireDate.before(cutOff)) {
            crashReporter.logMessage("Access token is expired")
            token = refreshToken(oauthToken)
        }

        return token
    }
}

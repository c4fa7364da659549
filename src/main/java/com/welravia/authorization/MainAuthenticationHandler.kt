/*
 * Supplies the token steps the base handler chooses between, using the session's token source and
 * an OAuthManager. Stored tokens marked expired are refreshed when read. Refresh failures go
 * through handleRefreshError and yield null. Every method blocks and first checks that it is not
 * on the main thread.
 */
package com.welravia.authorization

import android.annotation.SuppressLint
import com.welravia.authorization.oauth.OAuthManager
import com.welravia.authorization.oauth.OAuthToken
import com.welravia.authorization.oauth.OAuthToken2
import com.welravia.crashlytics.CrashReporter
import org.koin.core.inject
import java.util.Calendar

class MainAuthenticationHandler : BaseAuthenticationHandler() {

    private val oauthManager: OAuthManager by inject()
    private val authService: AuthSession by inject()
    private val crashlytics: CrashReporter by inject()

    @SuppressLint("CheckResult")
    override fun requestNewToken(): OAuthToken? {
        assertWorkerThread()

        // blockingGet waits for the session's token source. Only an HTTP-kind RetrofitException
        // logs the session out, and every caught RetrofitException returns null.
        return try {
            authService.tokenSource
                    .blockingGet()
        } catch (e: RetrofitException) {
            if (e.kind == RetrofitException.Kind.HTTP) {
                authService.logout()
            }
            null
        }
    }

    override fun requestTokenWithFullScope(): OAuthToken? {
        return requestNewToken()
    }

    /**
     * Serializes callers, so two threads that read the same expired token refresh it one after the
     * other.
     */
    @Synchronized
    override fun getStoredToken(): OAuthToken2? {
        assertWorkerThread()
        return oauthManager.getStoredToken()?.let { token ->
            if (token.isExpired == true) {
                crashlytics.logMessage("Access token is expired")
                refreshToken(token)
            } else {
                token
            }
        }
    }

    fun refreshIfExpired(): OAuthToken? {
        assertWorkerThread()
        var token = oauthManager.getCurrentToken()
        // Only tokens that expired more than two minutes ago are refreshed
        val calendar = Calendar.getInstance()
        // Calendar is lenient by default, so a negative minute rolls back the hour; e.g. 10:01
        // becomes 9:59.
        calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE] - 2
        val expiredDate = calendar.time
        // A missing token or expiry date means no refresh, and the current token is returned
        // unchanged.
        val tokenExpired = token?.expireDate?.let { it.before(expiredDate) } ?: false
        if (tokenExpired) {
            crashlytics.logMessage("Access token is expired")
            // tokenExpired is true only when token is non-null, so the !! does not throw here.
            token = refreshToken(token!!)
        }
        return token
    }

    override fun refreshToken(token: OAuthToken): OAuthToken2? {
        assertWorkerThread()
        return try {
            crashlytics.logMessage("Access token was refreshed")
            // Blocks until the OAuthManager refresh completes. The message above is logged before
            // the attempt, even if it then fails.
            oauthManager.refresh(token).blockingGet()
        } catch (e: RetrofitException) {
            handleRefreshError(e)
            null
        }

    }
}

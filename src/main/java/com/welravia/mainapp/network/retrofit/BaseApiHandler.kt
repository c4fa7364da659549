package com.welravia.mainapp.network.retrofit

import android.os.SystemClock
import com.welravia.authorization.oauth.OAuthManager
import com.welravia.crashlytics.CrashReporter
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.CachedValue
import com.welravia.mainapp.core.model.DeviceInfo
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.network.Environment
import okhttp3.Authenticator
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.KoinComponent
import java.io.IOException
import java.util.Calendar
import java.util.UUID
import kotlin.LazyThreadSafetyMode

/**
 * Base for the API clients. It is both the interceptor and the authenticator: it decorates every
 * request with headers and the device ID, and it throttles token refreshes through the delegate.
 */
abstract class BaseApiHandler(
    private val delegate: Authenticator?,
    private val deviceStore: CachedValue<DeviceInfo?>?
) : Interceptor, Authenticator, KoinComponent {

    private val lock = Object()
    private var lastAuthenticateTime = 0L

    private val crashlyticsLogger: CrashReporter by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<CrashReporter>()
    }
    protected val oAuthManager: OAuthManager get() = getKoin().get() // follows a restarted Koin (BLClient restarts it), like BLClient

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        // Give up once the request has already been retried
        val priorResponses = PriorResponseCounter.countPriorResponses(response)
        // Zero or one earlier responses still allow a retry. From two on, OkHttp stops retrying
        // this call.
        if (priorResponses > 1) {
            // Returning null causes a 401 to be returned
            return null
        }
        // Within LAST_AUTH_TIMEOUT (30 s) of the last delegate call, the request is replayed
        // unchanged rather than refreshed again. The timestamp starts at 0, so the first 401 goes
        // to the delegate once uptime passes 30 s.
        return synchronized(lock) {
            // Only ask the delegate for a new token when the last attempt was long enough ago,
            // otherwise retry with the current request
            val isLongTimeSinceLastAttempt = SystemClock.elapsedRealtime() - lastAuthenticateTime > LAST_AUTH_TIMEOUT
            if (isLongTimeSinceLastAttempt) {
                // Stamped before the delegate runs, so a failing delegate still opens the 30 s
                // window. A null delegate yields null, meaning no retry.
                lastAuthenticateTime = SystemClock.elapsedRealtime()
                delegate?.authenticate(route, response)
            } else {
                response.request
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder
        val requestWithHeaders: Request
        val request = chain.request()
        builder = request.newBuilder()
        val url = request.url
        // Uses the same lock as authenticate, so decoration, including any login in
        // addExtraHeaders, does not overlap a delegate refresh.
        synchronized(lock) {
            // Sets the Accept to application/json
            builder.header("Accept", "application/json")

            // Add the access token header
            addAccessToken(builder)

            // Add a correlation ID
            addCorrelationId(builder)

            // Add the device ID query parameter, or replace an existing one
            addDeviceId(url, builder)

            // Add the correct apim subscription key for this environment
            addSubscriptionKey(builder)

            // Add any extra headers
            addExtraHeaders(builder)

            // Build the request with the added headers
            requestWithHeaders = builder.build()
        }

        // Carry request on...
        var response = chain.proceed(requestWithHeaders)

        // A 400 counts as an unknown device only when no device ID is stored. The request is then
        // retried once, through the same builder with the same correlation ID.
        if (response.code == 400) { // Device doesn't exist
            val deviceInfo = deviceStore?.get()
            val hasDeviceId = deviceInfo?.value.isNullOrEmpty().not()
            if (!hasDeviceId) {
                synchronized(this) {
                    BLClient.registerDevice().blockingGet()
                }
                // addDeviceId reads the store again, so the retry carries whatever ID is stored
                // now, or "0".
                addDeviceId(url, builder)
                response.close()
                response = chain.proceed(builder.build())
            }
        }

        if (!response.isSuccessful) {
            // Logs the first attempt's URL and correlation ID, even when the response came from
            // the retry.
            val requestUrl = requestWithHeaders.url
            val correlationId = requestWithHeaders.header(CORRELATION_ID_HEADER)
            if (shouldLogError(requestUrl, response.code)) {
                crashlyticsLogger.logHttpError(response.code, correlationId, requestUrl)
            }
        }

        return response
    }

    // A 404 from the occupant profiles endpoint is not logged
    private fun shouldLogError(url: HttpUrl, code: Int?): Boolean {
        // A 404 on a path containing "OccupantProfiles" (case-sensitive substring) returns false.
        // Other codes on that path, and a 404 elsewhere, return true.
        return code == null || !(code == 404 && url.encodedPath
            .contains(OCCUPANT_PROFILES_PATH))
    }

    private fun addCorrelationId(builder: Request.Builder) {
        builder.header(CORRELATION_ID_HEADER, UUID.randomUUID().toString())
    }

    private fun addDeviceId(url: HttpUrl, builder: Request.Builder) {
        val urlBuilder = url.newBuilder()
        val hasParameter = url.queryParameter(DEVICE_ID) != null
        // An existing device-id value is replaced rather than duplicated. Without a stored ID, "0"
        // is sent.
        val deviceId = deviceStore?.get()?.value ?: "0"

        if (!hasParameter) {
            urlBuilder.addQueryParameter(DEVICE_ID, deviceId)
        } else {
            urlBuilder.setQueryParameter(DEVICE_ID, deviceId)
        }

        builder.url(urlBuilder.build())
    }

    private fun addAccessToken(builder: Request.Builder) {
        if (BLClient.environment == Environment.LIVE &&
            BLClient.branch != null
        ) {
            // Sent only for LIVE with a branch set. Example: 978393600000 ms / 1000 − 978307200
            // gives "86400". Integer division drops the milliseconds.
            val startCal = Calendar.getInstance(CalendarUtils.utcTimeZone)

            // Seconds since 2001-01-01 UTC
            val accessToken = ((startCal.timeInMillis / 1000) - BL_TOKEN_BASE).toString()
            builder.header(X_API_SECURITY_ACCESS_TOKEN, accessToken)
        }
    }

    private fun addSubscriptionKey(builder: Request.Builder) {
        val apiConfig = BLClient.apiConfig
        // UAT and UAT_BLK_TEST share one key. Because the when is exhaustive, a new Environment
        // value will not compile until it is mapped.
        val key = when (apiConfig?.environment) {
            Environment.LIVE -> LIVE_SUBSCRIPTION_KEY
            Environment.UAT, Environment.UAT_BLK_TEST -> UAT_SUBSCRIPTION_KEY
            Environment.VQA -> VQA_SUBSCRIPTION_KEY
            Environment.DEV -> DEV_SUBSCRIPTION_KEY
            null -> ""
        }

        builder.header(API_MNGMT_SUBSCRIPTION, key)
    }

    /**
     * Runs last inside the lock, so headers set here override earlier ones with the same name.
     */
    abstract fun addExtraHeaders(newRequest: Request.Builder)

    companion object {
        private const val LIVE_SUBSCRIPTION_KEY = "YOUR_LIVE_SUBSCRIPTION_KEY"
        private const val VQA_SUBSCRIPTION_KEY = "YOUR_VQA_SUBSCRIPTION_KEY"
        private const val UAT_SUBSCRIPTION_KEY = "YOUR_UAT_SUBSCRIPTION_KEY"
        private const val DEV_SUBSCRIPTION_KEY = "YOUR_DEV_SUBSCRIPTION_KEY"
        private const val BL_TOKEN_BASE = 978307200

        private const val LAST_AUTH_TIMEOUT = 30_000L

        private const val OCCUPANT_PROFILES_PATH = "OccupantProfiles"

        private const val CORRELATION_ID_HEADER = "X-Correlation-ID"
        private const val DEVICE_ID = "device-id"
        private const val X_API_SECURITY_ACCESS_TOKEN = "BL.APISecurityAccessToken"
        private const val API_MNGMT_SUBSCRIPTION = "Ocp-Apim-Subscription-Key"
    }
}

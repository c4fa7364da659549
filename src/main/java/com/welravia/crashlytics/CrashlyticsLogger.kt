package com.welravia.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.HttpUrl

class CrashlyticsLogger(private val crashlytics: FirebaseCrashlytics) : CrashReporter {
    override fun logHttpError(
        statusCode: Int?,
        correlationId: String?,
        url: HttpUrl?
    ) {
        // A null status code, id or url appears as the text "null", so a log line is always
        // written.
        val logMessage = "Error $statusCode, CorrelationId: $correlationId from $url"
        crashlytics.log(logMessage)
    }

    override fun logMessage(customMessage: String) {
        crashlytics.log(customMessage)
    }

    override fun logException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}

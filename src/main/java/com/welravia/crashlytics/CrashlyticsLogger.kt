package com.welravia.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.HttpUrl

class CrashlyticsLogger(private val crashlytics: FirebaseCrashlytics) : CrashReporter {
    override fun logWithPriority(
        priority: Int?,
        correlationId: String?,
        response: HttpUrl?
    ) {
        // A null priority, id or response appears as the text "null", so a log line is always
        // written.
        val logMessage = "Error $priority, CorrelationId: $correlationId from $response"
        crashlytics.log(logMessage)
    }

    override fun logMessage(customMessage: String) {
        crashlytics.log(customMessage)
    }

    override fun logException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}

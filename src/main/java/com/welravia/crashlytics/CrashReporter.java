package com.welravia.crashlytics;

import okhttp3.HttpUrl;

public interface CrashReporter {

    void logException(Throwable t);

    void logMessage(String message);

    /**
     * statusCode is a boxed Integer, so a caller can pass null.
     */
    void logHttpError(Integer statusCode, String correlationId, HttpUrl url);
}

package com.welravia.crashlytics;

import okhttp3.HttpUrl;

public interface CrashReporter {

    void logException(Throwable t);

    void logMessage(String message);

    /**
     * priority is a boxed Integer, so a caller can pass null.
     */
    void logWithPriority(Integer priority, String tag, HttpUrl message);
}

package com.welravia.crashlytics;

public interface CrashReporter {

    void logException(Throwable t);

    void logMessage(String message);

    /**
     * priority is a boxed Integer, so a caller can pass null.
     */
    void logWithPriority(Integer priority, String tag, okhttp3.t_2 message);
}

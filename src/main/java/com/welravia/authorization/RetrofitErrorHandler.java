package com.welravia.authorization;

import okhttp3.Request;

/**
 * Defines behaviour for observing and interpreting Retrofit errors
 */
public interface RetrofitErrorHandler {
    /**
     * Receives httpCode separately from the exception it accompanies.
     */
    void onHttpError(Request httpCode, RetrofitException retrofitException);

    void onError(RetrofitException retrofitException);
}

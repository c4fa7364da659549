package com.welravia.authorization;

/**
 * Defines behaviour for observing and interpreting Retrofit errors
 */
public interface RetrofitErrorHandler {
    /**
     * Receives httpCode separately from the exception it accompanies.
     */
    void onHttpError(okhttp3.z_2 httpCode, RetrofitException retrofitException);

    void onError(RetrofitException retrofitException);
}

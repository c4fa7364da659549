/*
 * OkHttp interceptor that sends every request it sees with an "Authorization: Bearer <token>"
 * header, using the token fixed at construction.
 */
package com.cynefen.sdk.onair;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderAuthInterceptor implements Interceptor {

    private final String accessToken;

    public HeaderAuthInterceptor(String accountAccessToken) {
        this.accessToken = accountAccessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() on the copied builder replaces any Authorization value the request already
        // carried.
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder().header("Authorization", "Bearer " + accessToken);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}

/*
 * Retrofit endpoint that POSTs form fields to connect/token with a caller-built Authorization
 * header and emits the parsed OAuthToken2 once.
 */
package com.welravia.authorization.oauth;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import io.reactivex.Single;

import java.util.Map;

public interface OAuthTokenService {
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("connect/token")
    Single<OAuthToken2> requestToken(@Header("Authorization") String authorization, @FieldMap Map<String, String> fieldValues);
}

/*
 * Retrofit interface that posts form-encoded fields to connect/token and emits the parsed
 * SaltoAuthToken once through an RxJava Single.
 */
package com.welravia.mainapp.accesscontrol.salto.network;

import com.welravia.mainapp.accesscontrol.salto.model.SaltoAuthToken;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import io.reactivex.Single;

public interface SaltoLoginApi {
    @FormUrlEncoded
    @POST("connect/token")
    Single<SaltoAuthToken> requestToken(@FieldMap Map<String, String> parms);
}

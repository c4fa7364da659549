/*
 * Retrofit interface that reads and replaces the credential of one IQ at iqs/{id}/secret. The path
 * has no leading slash, so it resolves relative to the base URL's path.
 */
package com.welravia.mainapp.accesscontrol.salto.network;

import com.welravia.mainapp.accesscontrol.salto.model.SaltoCredential;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.PUT;

import io.reactivex.Single;

import kotlin.Unit;

import retrofit2.Response;

public interface SaltoSecretApi {
    @GET("iqs/{id}/secret")
    Single<SaltoCredential> getSecret(@Path("id") String iqId);

    @PUT("iqs/{id}/secret")
    Single<Response<Unit>> updateSecret(
        @Path("id") String id,
        @Body SaltoCredential secret
    );
}

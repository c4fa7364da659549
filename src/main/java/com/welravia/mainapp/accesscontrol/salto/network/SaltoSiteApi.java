/*
 * Retrofit interface for profile, sites, activated IQs, locks, PIN requests and updates,
 * lock-state changes, IQ secret info, mobile keys and device registration. Every path begins with
 * a slash, so Retrofit resolves it from the host root and drops any path on the base URL. Each
 * call emits one result or one error through an RxJava Single.
 */
package com.welravia.mainapp.accesscontrol.salto.network;

import com.welravia.mainapp.accesscontrol.salto.model.OtpWithDelta;
import com.welravia.mainapp.accesscontrol.salto.model.OtpWithLockedState;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoDevice;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoEntity;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoIqSecret;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoLockPage;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoMobileKey;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoSiteList;
import com.welravia.mainapp.accesscontrol.salto.model.SaltoUser;
import com.welravia.mainapp.accesscontrol.salto.model.BLSaltoUserActivatedIqs;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import java.util.Map;

import io.reactivex.Single;

import kotlin.Unit;

import retrofit2.Response;

public interface SaltoSiteApi {
    @GET("/v1.1/me")
    Single<SaltoUser> getProfile();

    @GET("/v1.1/sites")
    Single<SaltoSiteList> getSites();

    @GET("/v1.1/me/{site_id}/activated_iqs")
    Single<BLSaltoUserActivatedIqs> getActivatedKeys(@Path("site_id") String siteId);

    @GET("/v1.1/sites/{site_id}/locks")
    Single<SaltoLockPage> getLocks(@Path("site_id") String siteId);

    /**
     * The send_email=true query is fixed in the path string, so it goes out on every call; only
     * the two path ids change between calls.
     */
    @GET("/v1.1/sites/{site_id}/iqs/{id}/pin?send_email=true")
    Single<Response<Unit>> requestPin(@Path("site_id") String siteId, @Path("id") String iqId);

    /**
     * Uses the same path and fixed query as requestPin, but as a PUT whose body is the
     * OtpWithDelta, serialized by the configured converter.
     */
    @PUT("/v1.1/sites/{site_id}/iqs/{id}/pin?send_email=true")
    Single<Response<Unit>> setPin(
        @Path("site_id") String siteId,
        @Path("id") String iqId,
        @Body OtpWithDelta pinConfirmation
    );

    /**
     * Unlike the PIN calls, this one returns a parsed SaltoDevice built from the PATCH reply.
     */
    @PATCH(value = "/v1.1/sites/{site_id}/locks/{id}/locking")
    Single<SaltoDevice> updateLocking(
        @Path("site_id") String siteId,
        @Path(value = "id") String id,
        @Body OtpWithLockedState body
    );

    @GET("/v1.1/sites/{site_id}/iqs/{id}/secret")
    Single<SaltoIqSecret> getSecretInfo(@Path("site_id") String siteId, @Path("id") String iqId);

    @GET("/v1.1/me/devices/{id}/mkey")
    Single<SaltoMobileKey> getMobileKey(@Path(value = "id") String deviceId);

    /**
     * The map is serialized as the request body, and the reply is parsed into a SaltoEntity.
     */
    @POST("/v1.1/me/devices")
    Single<SaltoEntity> createDevice(@Body Map<String, String> body);
}

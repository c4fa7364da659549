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
import com.welravia.mainapp.accesscontrol.salto.model.SaltoUserActivatedIqPage;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import java.util.Map;

import clay.callbacks.n_2;

import kotlin.Unit;

import retrofit2.Response;

public interface SaltoSiteApi {
    /**
     * These paths start with a slash, so Retrofit keeps only the base URL host and drops any base
     * path.
     */
    @GET("/v1.1/me")
    n_2<SaltoUser> getProfile();

    @GET("/v1.1/sites")
    n_2<SaltoSiteList> getSites();

    @GET("/v1.1/me/{site_id}/activated_iqs")
    n_2<SaltoUserActivatedIqPage> getActivatedKeys(@Path("site_id") String siteId);

    @GET("/v1.1/sites/{site_id}/locks")
    n_2<SaltoLockPage> getLocks(@Path("site_id") String siteId);

    /**
     * send_email=true is fixed in the path, so every pin request carries it.
     */
    @GET("/v1.1/sites/{site_id}/iqs/{id}/pin?send_email=true")
    n_2<Response<Unit>> requestPin(@Path("site_id") String siteId, @Path("id") String bleId);

    /**
     * The same fixed send_email=true query applies when the pin is set.
     */
    @PUT("/v1.1/sites/{site_id}/iqs/{id}/pin?send_email=true")
    n_2<Response<Unit>> setPin(
        @Path("site_id") String siteId,
        @Path("id") String bleId,
        @Body OtpWithDelta pinConfirmation
    );

    /**
     * The one-time code and target locking state go in the body; the reply parses as SaltoDevice.
     */
    @PATCH(value = "/v1.1/sites/{site_id}/locks/{id}/locking")
    n_2<SaltoDevice> updateLocking(
        @Path("site_id") String siteId,
        @Path(value = "id") String id,
        @Body OtpWithLockedState body
    );

    @GET("/v1.1/sites/{site_id}/iqs/{id}/secret")
    n_2<SaltoIqSecret> getSecretInfo(@Path("site_id") String siteId, @Path("id") String bleId);

    @GET("/v1.1/me/devices/{id}/mkey")
    n_2<SaltoMobileKey> getMobileKey(@Path(value = "id") String userId);

    /**
     * The body is a plain string map, serialized by the configured converter.
     */
    @POST("/v1.1/me/devices")
    n_2<SaltoEntity> createDevice(@Body Map<String, String> body);
}

/*
 * Declares the Retrofit interfaces for the smart-home cloud, one per resource. Methods that return
 * LiveData<ApiResponse<T>> go through LiveDataCallAdapterFactory and run when first observed.
 * Methods that return Call<T> run only when the caller uses execute() or enqueue(). Several
 * endpoints are declared twice, once in each return style, so the same request can be observed or
 * run directly. Path values fill the braces in the path, Query values go into the URL, and Body
 * values are serialized by Retrofit's converter.
 */
package api

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.service.request.*
import com.sollarix.core.service.response.*
import retrofit2.Call
import retrofit2.http.*

/* The smart-home cloud's REST services (paths relative to the base_url setting). */
interface AuthService {
    // Retrofit sends the string exactly as given, so the caller must include the scheme, for
    // example "Basic " followed by the encoded credentials.
    @POST("auth") fun auth(@Header("Authorization") basic: String): LiveData<ApiResponse<AuthResponse>>
    // code and email travel in the query string of this POST, not in a body.
    @POST("auth/verify") fun authVerify(@Query("code") code: String, @Query("email") email: String): LiveData<ApiResponse<AuthResponse>>
    @GET("auth/account") fun getAccountInfo(@Query("code") code: String, @Query("email") email: String): LiveData<ApiResponse<AccountResponse>>
    // Returns a Call, so nothing is sent until the caller chooses execute() or enqueue().
    @POST("auth/refresh") fun refresh(@Body body: RefreshBody): Call<AuthResponse>
    // T is Unit, so the response is read only for success or failure.
    @POST("auth/password_reset") fun sendPasswordResetEmail(@Query("email") email: String): LiveData<ApiResponse<Unit>>
    @POST("auth/welcome") fun sendWelcomeEmail(@Query("email") email: String): LiveData<ApiResponse<Unit>>
    @POST("auth/password") fun setPassword(@Body body: SetPasswordBody): LiveData<ApiResponse<AuthResponse>>
}

interface OAuthService {
    /**
     * FormUrlEncoded sends the fields as an application/x-www-form-urlencoded body. Both methods
     * post to the same token path and differ only in the fields sent and the grant_type value the
     * caller passes.
     */
    @FormUrlEncoded @POST("oauth/token")
    fun authWithToken(@Field("code") code: String, @Field("client_id") clientId: String, @Field("grant_type") grantType: String,
                      @Field("redirect_uri") redirectUri: String, @Field("client_secret") secret: String): LiveData<ApiResponse<OAuthResponse>>
    /**
     * Uses the same token path as authWithToken but returns a Call, so the caller runs it
     * directly.
     */
    @FormUrlEncoded @POST("oauth/token")
    fun refreshToken(@Field("refresh_token") refresh: String, @Field("client_id") clientId: String, @Field("grant_type") grantType: String,
                     @Field("client_secret") secret: String): Call<OAuthResponse>
}

interface MobileDevicesService {
    /**
     * logout and logoutMobileDevice declare the same request: same path, header and body type. The
     * Authorization value is passed in on each call.
     */
    @POST("mobile_devices/logout") fun logout(@Header("Authorization") auth: String, @Body body: MobileDeviceLogoutBody): Call<Unit>
    @POST("mobile_devices/logout") fun logoutMobileDevice(@Header("Authorization") auth: String, @Body body: MobileDeviceLogoutBody): Call<Unit>
    @POST("mobile_devices") fun registerMobileDevice(@Header("Authorization") auth: String, @Body body: MobileDeviceRegisterBody): Call<Unit>
}

interface AccountService {
    @GET("account") fun getAccountResponse(): LiveData<ApiResponse<AccountResponse>>
    @GET("account") fun getAccount(): Call<AccountResponse>
    /**
     * account_id is the numeric account id and is placed in the path.
     */
    @GET("account/{account_id}/residencies") fun getResidencies(@Path("account_id") accountId: Long): LiveData<ApiResponse<List<ResidencyResponse>>>
    @PUT("account/{account_id}") fun updateAccount(@Path("account_id") id: Long, @Body body: AccountBody): Call<AccountResponse>
    /**
     * client_id is a String, which Retrofit URL-encodes into the path.
     */
    @DELETE("account/tokens/{client_id}") fun deleteToken(@Path("client_id") clientId: String): LiveData<ApiResponse<Unit>>
    @DELETE("account/refresh_token") fun deleteRefreshToken(): LiveData<ApiResponse<Unit>>
    @POST("account/password") fun resetPassword(@Body body: ResetPasswordBody): LiveData<ApiResponse<Unit>>
    @POST("account/feedback") fun postFeedback(@Body body: FeedbackBody): LiveData<ApiResponse<Unit>>
}

interface AccessManagementService {
    @POST("guests") fun createGuest(@Body body: GuestBody): LiveData<ApiResponse<GuestResponse>>
    @GET("guests/{guest_id}") fun getGuest(@Path("guest_id") id: Long): LiveData<ApiResponse<GuestResponse>>
    @DELETE("guests/{guest_id}") fun deleteGuest(@Path("guest_id") id: Long): LiveData<ApiResponse<Unit>>
    /**
     * Same GET as getDoorCodeDetailsAsync below, but returned as a Call.
     */
    @GET("devices/{device_id}/door_codes") fun getDoorCodeDetails(@Path("device_id") deviceId: Long): Call<List<DoorCodeDetailResponse>>
    @GET("devices/{device_id}/door_codes") fun getDoorCodeDetailsAsync(@Path("device_id") deviceId: Long): LiveData<ApiResponse<List<DoorCodeDetailResponse>>>
    /**
     * Takes the door code's own id, not the device id used by the two reads above.
     */
    @PUT("door_codes/{id}") fun updateDeviceDoorCodeDetailsAsync(@Path("id") id: Long, @Body body: DoorCodeDetailUpdateBody): LiveData<ApiResponse<DoorCodeDetailResponse>>
    @POST("virtual_keys") fun createVirtualKey(@Body body: VirtualKeyBody): Call<VirtualKeyResponse>
    @DELETE("virtual_keys/{id}") fun deleteVirtualKey(@Path("id") id: Long): Call<Unit>
    @POST("virtual_keys/{id}/resend") fun resendVirtualKey(@Path("id") id: Long): Call<Unit>
}

interface ActionService {
    @POST("actions") fun createAction(@Body body: CreateActionBody): Call<ActionResponse>
    @PUT("actions/{action_id}") fun updateAction(@Path("action_id") actionId: Long, @Body body: UpdateActionBody): Call<ActionResponse>
    @DELETE("actions/{action_id}") fun deleteAction(@Path("action_id") id: Long): Call<Unit>
}

interface AssortmentService {
    @GET("assortments") fun getAssortments(): LiveData<ApiResponse<List<AssortmentResponse>>>
    @GET("assortments") fun getAssortmentsCall(): Call<List<AssortmentResponse>>
    /**
     * Sends a JSON array of bodies in one request and receives the resulting list.
     */
    @POST("assortments") fun postAssortments(@Body body: List<AssortmentBody>): Call<List<AssortmentResponse>>
}

interface BuildingService {
    @GET("buildings/{building_id}") fun getBuilding(@Path("building_id") id: Long): LiveData<ApiResponse<BuildingResponse>>
    @GET("buildings/{building_id}") fun getBuildingCall(@Path("building_id") id: Long): Call<BuildingResponse>
    @GET("buildings/{building_id}/configuration") fun getBuildingConfigurationAsync(@Path("building_id") id: Long): LiveData<ApiResponse<BuildingConfigurationResponse>>
}

interface CertificateService {
    @GET("mobile_devices/{device_id}/certificate") fun getMobileCertAsync(@Path("device_id") deviceId: String): LiveData<ApiResponse<MobileCertificateResponse>>
    @GET("mobile_devices/{device_id}/certificate") fun getMobileCert(@Path("device_id") deviceId: String): Call<MobileCertificateResponse>
}

interface DeviceService {
    @GET("devices/{device_id}") fun getDeviceAsync(@Path("device_id") id: Long): LiveData<ApiResponse<DeviceResponse>>
    @GET("devices/{device_id}") fun getDevice(@Path("device_id") id: Long): Call<DeviceResponse>
    /**
     * Both ids go into the path, and this PUT carries no body.
     */
    @PUT("devices/{device_id}/room/{room_id}") fun moveDeviceToRoom(@Path("device_id") deviceId: Long, @Path("room_id") roomId: Long): Call<DeviceResponse>
    @PUT("devices/{device_id}") fun putDeviceAsync(@Path("device_id") id: Long, @Body body: DeviceBody): LiveData<ApiResponse<DeviceResponse>>
}

interface FeatureService {
    @GET("features/{feature_id}") fun getFeature(@Path("feature_id") id: Long): LiveData<ApiResponse<FeatureResponse>>
    @PUT("features/{feature_id}/value") fun updateFeatureValueAsync(@Path("feature_id") id: Long, @Body body: UpdateFeatureValueBody): LiveData<ApiResponse<Unit>>
    @PUT("features/{feature_id}/value") fun updateFeatureValue(@Path("feature_id") id: Long, @Body body: UpdateFeatureValueBody): Call<Unit>
    @PUT("features/{feature_id}") fun updateFeature(@Path("feature_id") id: Long, @Body body: FeatureBody): Call<FeatureResponse>
}

interface NotificationService {
    @GET("notification_preferences") fun getNotificationPreferences(): LiveData<ApiResponse<List<NotificationPreferenceResponse>>>
    @GET("notification_preferences/defaults") fun getNotificationPreferencesDefaults(): LiveData<ApiResponse<List<NotificationPreferenceResponse>>>
    /**
     * The response type is nullable, which allows a reply with no body.
     */
    @PUT("notification_preferences/{id}") fun updateNotificationPreference(@Path("id") id: Long, @Body updateBody: NotificationPreferenceUpdateBody): Call<NotificationPreferenceResponse?>
    @POST("notification_preferences") fun createNotificationPreference(@Body createBody: NotificationPreferenceCreateBody): Call<NotificationPreferenceResponse?>
    /**
     * unitId becomes a query parameter, for example notifications?unitId=12.
     */
    @GET("notifications") fun getNotificationHistory(@Query("unitId") unitId: Long): LiveData<ApiResponse<List<NotificationResponse>>>
    @HTTP(method = "DELETE", path = "notifications", hasBody = true) fun deleteNotificationHistory(@Body body: NotificationHistoryDeleteBody): Call<Unit>
    @PUT("notifications/read") fun markNotificationHistoryRead(@Body body: NotificationHistoryReadBody): Call<Unit>
}

interface RoomService {
    @GET("rooms/{room_id}") fun getRoom(@Path("room_id") id: Long): LiveData<ApiResponse<RoomResponse>>
    @PUT("rooms/{room_id}") fun putRoom(@Path("room_id") id: Long, @Body body: RoomBody): LiveData<ApiResponse<RoomResponse>>
}

interface SaltoSvnService {
    @GET("buildings/{building_id}/salto/doors") fun getSaltoDoorAccessForBuilding(@Path("building_id") buildingId: Long): LiveData<ApiResponse<List<SaltoSvnDoorAccessResponse>>>
    @GET("buildings/{building_id}/salto/key") fun getSaltoSvnMobileKeyForBuilding(@Path("building_id") buildingId: Long): LiveData<ApiResponse<SaltoSvnMobileKeyResponse>>
}

interface SceneService {
    @POST("scenes") fun createScene(@Body body: SceneBody): LiveData<ApiResponse<SceneResponse>>
    @GET("scenes/{scene_id}") fun fetchScene(@Path("scene_id") id: Long): LiveData<ApiResponse<SceneResponse>>
    @PUT("scenes/{scene_id}") fun putSceneAsync(@Path("scene_id") id: Long, @Body body: SceneBody): LiveData<ApiResponse<SceneResponse>>
    /**
     * A POST with no body; only the scene id in the path identifies the scene to run.
     */
    @POST("scenes/{scene_id}/run") fun setScene(@Path("scene_id") id: Long): LiveData<ApiResponse<Unit>>
    @DELETE("scenes/{scene_id}") fun deleteScene(@Path("scene_id") id: Long): LiveData<ApiResponse<Unit>>
}

interface TriggerService {
    /**
     * Feature triggers and feature-type triggers are separate resources with separate paths, ids
     * and response types.
     */
    @POST("triggers") fun createFeatureTrigger(@Body body: CreateTriggerBody): Call<TriggerResponse>
    @POST("feature_type_triggers") fun createFeatureTypeTrigger(@Body body: FeatureTypeTriggerBody): Call<FeatureTypeTriggerResponse>
    @DELETE("triggers/{id}") fun deleteFeatureTrigger(@Path("id") id: Long): Call<Unit>
    @DELETE("feature_type_triggers/{id}") fun deleteFeatureTypeTrigger(@Path("id") id: Long): Call<Unit>
}

/**
 * These two interfaces declare no endpoints.
 */
interface EventTypeService
interface RetentionService

/** The unit endpoints (declared in UnitApi). */
typealias UnitService = UnitApi

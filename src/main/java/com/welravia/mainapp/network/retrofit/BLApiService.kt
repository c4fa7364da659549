/*
 * Declares the backend's REST endpoints as a Retrofit interface and builds the working
 * implementation. Every endpoint declared here returns an RxJava Single. The companion's create
 * wires one OkHttp client with the caller's interceptor and authenticator, a shared Gson for
 * bodies, and a converter that turns Date path and query values into UTC timestamp strings. The
 * Gson and the query converter are built lazily, once, and reused by every service that create
 * builds. A field is dropped in one direction only when its Expose annotation turns that direction
 * off.
 */
package com.welravia.mainapp.network.retrofit

import com.welravia.authorization.RxCallAdapterProvider
import com.welravia.mainapp.accesscontrol.base.model.AccessControlProviderEntity
import com.welravia.mainapp.accesscontrol.cynefen.model.BLCynefenMobileKey
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenClientCredentials
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenLock
import com.welravia.mainapp.amenity.model.AmenityService
import com.welravia.mainapp.betaflag.model.BetaFlagsApi
import com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryApi
import com.welravia.mainapp.calendar.model.CalendarApi
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.contentcreator.model.AnnouncementsApi
import com.welravia.mainapp.core.utils.formatDateWithPattern
import com.welravia.mainapp.eventlog.model.EventLogStatus
import com.welravia.mainapp.fcm.model.RealmDeviceRegistration
import com.welravia.mainapp.home.model.ApplicationVersionApi
import com.welravia.mainapp.network.DateAdapter
import com.welravia.mainapp.network.ODataList
import com.welravia.mainapp.network.errors.BLApiError
import com.welravia.mainapp.payments.model.PaymentApi
import com.welravia.mainapp.payments.model.PaymentTransactionApi
import com.welravia.mainapp.profile.model.ProfilePreferencesApi
import com.welravia.mainapp.servicesandoffers.model.OccupantAccount
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote2
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestRealm
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import commonapi.CommonApi
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Url
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.annotations.Expose

interface BLApiService : AmenityService, AnnouncementsApi, BetaFlagsApi,
    ProfilePreferencesApi, PaymentApi, PaymentTransactionApi, CalendarApi, BuildingDirectoryApi,
    CommonApi, ApplicationVersionApi, ApiService {
    /**
     * Both keys go inside the parentheses of the path. Retrofit rejects a null applicationId as a
     * path value before any request is sent, and the empty default map adds no query parameters.
     */
    @PATCH("PushNotifications/AuthenticatedUser/v1/DeviceRegistrations({key1},{key2})")
    abstract fun patchDeviceRegistration(
        @Path("key1") deviceId: String,
        @Path("key2") applicationId: Int?,
        @Body registration: RealmDeviceRegistration,
        @QueryMap queryParams: Map<String, String> = mapOf()
    ): Single<Response<String>>

    /**
     * Collection endpoints like this one return ODataList and take all filtering from the query
     * map. That map has no default here, so callers must pass one.
     */
    @GET("ServicesAndOffers/Resident/v1/ServiceRequestForms")
    abstract fun getServiceRequestForms(@QueryMap queryParams: Map<String, String>): Single<ODataList>

    /**
     * The key fills the EventId= slot inside the parentheses, so it is sent as part of the path,
     * not as a query parameter.
     */
    @POST("EventLog/Resident/v1/Authorize(EventId={key})")
    abstract fun authorizeEvent(@Path("key") key: String): Single<EventLogStatus>

    @GET("ServicesAndOffers/Resident/v1/OccupantProfiles({key})")
    abstract fun getServicesOccupantProfile(
        @Path("key") key: String,
        @QueryMap queryParams: Map<String, String> = mapOf()
    ): Single<OccupantAccount>

    @POST("ServicesAndOffers/Resident/v1/OccupantProfiles")
    abstract fun createServicesOccupantProfile(
        @Body profile: OccupantAccount,
        @QueryMap queryParams: Map<String, String> = mapOf()
    ): Single<OccupantAccount>

    @PATCH("ServicesAndOffers/Resident/v1/OccupantProfiles({key})")
    abstract fun patchServicesOccupantProfile(
        @Path("key") key: String,
        @Body profile: OccupantAccount,
        @QueryMap queryParams: Map<String, String> = mapOf()
    ): Single<Response<String>>

    @GET("EventLog/Resident/v1/Events")
    abstract fun getEvents(@QueryMap queryParams: Map<String, String>): Single<ODataList>

    @GET("ServicesAndOffers/Resident/v1/ServiceRequests")
    abstract fun getServiceRequests(@QueryMap queryParams: Map<String, String>): Single<ODataList>

    @POST("ServicesAndOffers/Resident/v1/ServiceRequests")
    abstract fun createServiceRequest(
        @Body request: ServiceRequestRealm,
        @QueryMap queryParams: Map<String, String> = mapOf()
    ): Single<ServiceRequestRealm>

    @POST("PushNotifications/AuthenticatedUser/v1/DeviceRegistrations")
    abstract fun registerPushNotifications(
        @Body registration: RealmDeviceRegistration,
        @QueryMap queryParams: Map<String, String> = mapOf()
    ): Single<RealmDeviceRegistration>

    @POST("ServicesAndOffers/Resident/v1/ServiceRequestNotes")
    abstract fun createServiceRequestNote(
        @Body note: ServiceRequestNote2,
        @QueryMap queryParams: Map<String, String> = mapOf()
    ): Single<ServiceRequestNote2>

    @GET("ServicesAndOffers/Resident/v1/Offers")
    abstract fun getOffers(@QueryMap queryParams: Map<String, String>): Single<ODataList>

    @GET("ServicesAndOffers/Resident/v1/PreferredVendors")
    abstract fun getPreferredVendors(@QueryMap queryParams: Map<String, String>): Single<ODataList>

    @GET("AccessControl/Resident/v1/MobilePass")
    abstract fun getCynefenMobileKey(): Single<BLCynefenMobileKey>

    @GET("AccessControl/AuthenticatedUser/v1/GetClientCredentials")
    abstract fun getCynefenClientCredentials(): Single<CynefenClientCredentials>

    @GET("AccessControl/AuthenticatedUser/v1/GetCurrentProvider")
    abstract fun getCurrentProvider(): Single<AccessControlProviderEntity>

    @GET("AccessControl/Resident/v1/AccessPoints")
    abstract fun getCynefenLocks(@QueryMap queryParams: Map<String, String> = mapOf()): Single<List<CynefenLock>>

    @POST("AccessControl/Resident/v1/AccessPoints/{access_point_id}")
    abstract fun updateAccessPoint(@Path("access_point_id") id: String): Single<Unit>

    /**
     * A relative url is resolved against the base URL, and an absolute one replaces it. Either way
     * the body is parsed as ODataList.
     */
    @GET
    fun getFromUrl(@Url url: String): Single<ODataList>

    companion object Factory {
        // Kotlin's default lazy is synchronized, so the Gson is built only once on first access,
        // even when services are created from several threads.
        private val gsonLazy: Lazy<Gson> = lazy {
            // Dates in bodies go through DateAdapter with the same pattern that
            // DateQueryConverterFactory uses for path and query values, so bodies and URLs share
            // one timestamp layout.
            GsonBuilder().registerTypeAdapter(Date::class.java, DateAdapter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                .addSerializationExclusionStrategy(SerializeAnnotationExclusionStrategy())
                .addDeserializationExclusionStrategy(DeserializeAnnotationExclusionStrategy())
                .create()
        }
        private val queryConverterFactoryLazy: Lazy<Converter.Factory> = lazy { DateQueryConverterFactory() }

        val gson: Gson
            get() {
                return gsonLazy.value
            }

        val queryConverterFactory: Converter.Factory
            get() {
                return queryConverterFactoryLazy.value
            }

        // Each call builds a new OkHttpClient and Retrofit, so services created separately share
        // only the Gson and the query converter. The interceptor runs on every request, and OkHttp
        // asks the authenticator for credentials after a 401 response.
        fun create(
            baseUrl: String,
            apiInterceptor: Interceptor,
            authenticator: Authenticator
        ): BLApiService {
            var servicePassListResponse: BLApiService
            servicePassListResponse =
                Retrofit.Builder().client(
                    OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(
                        60,
                        TimeUnit.SECONDS
                    ).addInterceptor(apiInterceptor).authenticator(authenticator).build()
                ).addConverterFactory(GsonConverterFactory.create(gson)).addConverterFactory(queryConverterFactory).addCallAdapterFactory(
                    RxCallAdapterProvider.createAdapterFactory(
                        BLApiError::class.java
                    )
                ).baseUrl(baseUrl).build().create(BLApiService::class.java)
            return servicePassListResponse
        }

        // Skips fields whose exposure annotation disables serialization.
        private class SerializeAnnotationExclusionStrategy : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes?): Boolean {
                val annotation: Expose? = f?.getAnnotation(Expose::class.java)
                return annotation != null && !annotation.serialize
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                return false
            }
        }

        // Skips fields whose exposure annotation disables deserialization.
        private class DeserializeAnnotationExclusionStrategy : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes?): Boolean {
                val annotation: Expose? = f?.getAnnotation(Expose::class.java)
                return annotation != null && !annotation.deserialize
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                return false
            }
        }

        // Supplies string conversion for Date parameters only; request and response bodies stay
        // with Gson.
        private class DateQueryConverterFactory : Converter.Factory() {
            private fun formatDate(date: Date): String {
                // With UTC fixed, a Date at epoch millisecond 0 becomes 1970-01-01T00:00:00.000Z
                // whatever the device time zone is.
                return date.formatDateWithPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", CalendarUtils.utcTimeZone)
            }

            /**
             * The match is on the exact Date type, so subclasses are not formatted here. Other
             * types get super's null, which makes Retrofit try later factories and then fall back
             * to toString.
             */
            override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
                var converter: Converter<*, String>?
                converter = if (type != Date::class.java) super.stringConverter(type, annotations, retrofit) else Converter<Date, String> { value -> formatDate(value) }
                return converter
            }
        }
    }
}

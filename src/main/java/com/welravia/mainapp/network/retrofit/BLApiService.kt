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
import hl.o_2
import hl.s_2
import hl.u_2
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

interface BLApiService : AmenityService, AnnouncementsApi, BetaFlagsApi,
    ProfilePreferencesApi, PaymentApi, PaymentTransactionApi, CalendarApi, BuildingDirectoryApi,
    CommonApi, ApplicationVersionApi {
    @hl.n_2("PushNotifications/AuthenticatedUser/v1/DeviceRegistrations({key1},{key2})")
    abstract fun patchDeviceRegistration(
        @s_2("key1") key1: String,
        @s_2("key2") key2: Int?,
        @hl.a_2 registration: RealmDeviceRegistration,
        @u_2 queryParams: Map<String, String> = mapOf()
    ): Single<Response<String>>

    @hl.f_2("ServicesAndOffers/Resident/v1/ServiceRequestForms")
    abstract fun getServiceRequestForms(@u_2 queryParams: Map<String, String>): Single<ODataList>

    @o_2("EventLog/Resident/v1/Authorize(EventId={key})")
    abstract fun authorizeEvent(@s_2("key") key: String): Single<EventLogStatus>

    @hl.f_2("ServicesAndOffers/Resident/v1/OccupantProfiles({key})")
    abstract fun getServicesOccupantProfile(
        @s_2("key") key: String,
        @u_2 queryParams: Map<String, String> = mapOf()
    ): Single<OccupantAccount>

    @o_2("ServicesAndOffers/Resident/v1/OccupantProfiles")
    abstract fun createServicesOccupantProfile(
        @hl.a_2 profile: OccupantAccount,
        @u_2 queryParams: Map<String, String> = mapOf()
    ): Single<OccupantAccount>

    @hl.n_2("ServicesAndOffers/Resident/v1/OccupantProfiles({key})")
    abstract fun patchServicesOccupantProfile(
        @s_2("key") key: String,
        @hl.a_2 profile: OccupantAccount,
        @u_2 queryParams: Map<String, String> = mapOf()
    ): Single<Response<String>>

    @hl.f_2("EventLog/Resident/v1/Events")
    abstract fun getEvents(@u_2 queryParams: Map<String, String>): Single<ODataList>

    @hl.f_2("ServicesAndOffers/Resident/v1/ServiceRequests")
    abstract fun getServiceRequests(@u_2 queryParams: Map<String, String>): Single<ODataList>

    @o_2("ServicesAndOffers/Resident/v1/ServiceRequests")
    abstract fun createServiceRequest(
        @hl.a_2 request: ServiceRequestRealm,
        @u_2 queryParams: Map<String, String> = mapOf()
    ): Single<ServiceRequestRealm>

    @o_2("PushNotifications/AuthenticatedUser/v1/DeviceRegistrations")
    abstract fun registerPushNotifications(
        @hl.a_2 registration: RealmDeviceRegistration,
        @u_2 queryParams: Map<String, String> = mapOf()
    ): Single<RealmDeviceRegistration>

    @o_2("ServicesAndOffers/Resident/v1/ServiceRequestNotes")
    abstract fun createServiceRequestNote(
        @hl.a_2 note: ServiceRequestNote2,
        @u_2 queryParams: Map<String, String> = mapOf()
    ): Single<ServiceRequestNote2>

    @hl.f_2("ServicesAndOffers/Resident/v1/Offers")
    abstract fun getOffers(@u_2 queryParams: Map<String, String>): Single<ODataList>

    @hl.f_2("ServicesAndOffers/Resident/v1/PreferredVendors")
    abstract fun getPreferredVendors(@u_2 queryParams: Map<String, String>): Single<ODataList>

    @hl.f_2("AccessControl/Resident/v1/MobilePass")
    abstract fun getCynefenMobileKey(): Single<BLCynefenMobileKey>

    @hl.f_2("AccessControl/AuthenticatedUser/v1/GetClientCredentials")
    abstract fun getCynefenClientCredentials(): Single<CynefenClientCredentials>

    @hl.f_2("AccessControl/AuthenticatedUser/v1/GetCurrentProvider")
    abstract fun getCurrentProvider(): Single<AccessControlProviderEntity>

    @hl.f_2("AccessControl/Resident/v1/AccessPoints")
    abstract fun getCynefenLocks(@u_2 queryParams: Map<String, String> = mapOf()): Single<List<CynefenLock>>

    @o_2("AccessControl/Resident/v1/AccessPoints/{access_point_id}")
    abstract fun updateAccessPoint(@s_2("access_point_id") id: String): Single<Unit>

    @hl.f_2
    fun getFromUrl(@hl.y_2 url: String): Single<ODataList>

    companion object Factory {
        // Built once, on first access to gson, and shared by every service created afterwards.
        private val gsonLazy: Lazy<Gson> = lazy {
            // The 'Z' in this pattern is a literal, not a zone field, so every formatted date ends
            // in Z whatever zone is used. The query converter below formats in UTC so that suffix
            // holds there.
            GsonBuilder().registerTypeAdapter(Date::class.java, DateAdapter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                .addSerializationExclusionStrategy(SerializeAnnotationExclusionStrategy())
                .addDeserializationExclusionStrategy(DeserializeAnnotationExclusionStrategy())
                .create()
        }
        // Created lazily on first use and reused by every create call.
        private val queryConverterFactoryLazy: Lazy<Converter.Factory> = lazy { DateQueryConverterFactory() }

        val gson: Gson
            get() {
                return gsonLazy.value
            }

        val queryConverterFactory: Converter.Factory
            get() {
                return queryConverterFactoryLazy.value
            }

        fun create(
            baseUrl: String,
            apiInterceptor: Interceptor,
            authenticator: Authenticator
        ): BLApiService {
            var servicePassListResponse: BLApiService
            // Each call builds its own OkHttpClient, so services from separate create calls share
            // no connection pool. Timeouts are 30 seconds to connect and 60 seconds each for reads
            // and writes.
            servicePassListResponse =
                Retrofit.Builder().client(
                    OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(
                        60,
                        TimeUnit.SECONDS
                    ).addInterceptor(apiInterceptor).authenticator(authenticator).build()
                ).addConverterFactory(gl.a_2.g(gson)).addConverterFactory(queryConverterFactory).addCallAdapterFactory(
                    RxCallAdapterProvider.createAdapterFactory(
                        BLApiError::class.java
                    )
                ).baseUrl(baseUrl).build().create(BLApiService::class.java)
            return servicePassListResponse
        }

        // Skips fields whose exposure annotation disables serialization.
        private class SerializeAnnotationExclusionStrategy : ExclusionStrategy {
            /**
             * Fields without the annotation, or with null attributes, are never skipped. Only an
             * explicit serialize = false excludes a field.
             */
            override fun shouldSkipField(f: FieldAttributes?): Boolean {
                val annotation: na.a_2? = f?.getAnnotation(na.a_2::class.java)
                return annotation != null && !annotation.serialize()
            }

            /**
             * Exclusion is decided per field only; whole classes are never skipped.
             */
            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                return false
            }
        }

        // Skips fields whose exposure annotation disables deserialization.
        private class DeserializeAnnotationExclusionStrategy : ExclusionStrategy {
            /**
             * Separate from the serialization strategy, so a field can be written but not read, or
             * read but not written.
             */
            override fun shouldSkipField(f: FieldAttributes?): Boolean {
                val annotation: na.a_2? = f?.getAnnotation(na.a_2::class.java)
                return annotation != null && !annotation.deserialize()
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                return false
            }
        }

        // Formats Date path and query values with the same pattern as the JSON dates. This keeps
        // URL and body dates consistent.
        private class DateQueryConverterFactory : Converter.Factory() {
            private fun formatDate(date: Date): String {
                return date.formatDateWithPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", CalendarUtils.getUtcZone())
            }

            override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
                var converter: Converter<*, String>?
                converter = if (type != Date::class.java) super.stringConverter(type, annotations, retrofit) else Converter<Date, String> { value -> formatDate(value) }
                return converter
            }
        }
    }
}

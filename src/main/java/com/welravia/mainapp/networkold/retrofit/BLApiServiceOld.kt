/*
 * Declares the legacy resident REST endpoints as Retrofit methods that return RxJava Singles, and
 * builds the one implementation through createApiService. Each relative path resolves against the
 * base URL given there. OkHttp applies the timeouts and OldApiInterceptor to every call, and a
 * shared Gson instance converts bodies in both directions. Request and error parsing therefore
 * depend on the Gson rules and the Rx adapter set up in the companion object.
 */
package com.welravia.mainapp.networkold.retrofit

import com.welravia.authorization.RxCallAdapterProvider
import com.welravia.mainapp.bulletinboard.model.BulletinBoardCategory2
import com.welravia.mainapp.bulletinboard.model.BulletinBoardListing
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPost
import com.welravia.mainapp.bulletinboard.model.BulletinBoardPostType
import com.welravia.mainapp.bulletinboard.model.BulletinBoardTextItem
import com.welravia.mainapp.buildings.model.BuildingDetails
import com.welravia.mainapp.buildings.model.StaffMember
import com.welravia.mainapp.buildings.model.UserProfile
import com.welravia.mainapp.calendar.model.CalendarCategory
import com.welravia.mainapp.calendar.model.CalendarEvent2
import com.welravia.mainapp.calendar.model.EventOccurrence
import com.welravia.mainapp.core.model.AppVersionInfo
import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.core.utils.SingletonHolder
import com.welravia.mainapp.instructions.model.FrontDeskInstructionDto
import com.welravia.mainapp.networkold.errors.BLApiErrorOld
import com.welravia.mainapp.networkold.utils.DateJsonSerializer
import com.welravia.mainapp.profile.model.FeedbackRequest
import com.welravia.mainapp.requests.model.MaintenanceRequestWork
import com.welravia.mainapp.requests.model.RequestPhoto
import com.welravia.mainapp.requests.model.ServiceRequest
import com.welravia.mainapp.unitlookup.model.Country
import com.welravia.mainapp.unitlookup.model.LookupItem
import com.welravia.mainapp.unitlookup.model.UnitOccupant
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import com.google.gson.annotations.Expose
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Date
import java.util.concurrent.TimeUnit

interface BLApiServiceOld {

    @get:GET(".")
    val userAuthorization: Single<UserProfile>

    @get:GET("Mobile/OneTimeSignInToken")
    val oneTimeSignInToken: Single<String>

    @get:GET("Buildings/{building_id}/BulletinBoardCategoryTypes")
    val bulletinBoardCategoryTypes: Single<List<BulletinBoardCategory2>>

    @get:GET("Buildings/{building_id}/V2/BulletinBoardCategories")
    val bulletinBoardCategories: Single<List<BulletinBoardPostType>>

    @get:GET("Buildings/{building_id}/PhoneNumberTypes")
    val phoneNumberTypes: Single<List<LookupItem>>

    @get:GET("Buildings/{building_id}/CountryCodes")
    val countryCodes: Single<List<Country>>

    @get:GET("Buildings/{building_id}/Calendar/Events")
    val calendarEvents: Single<List<CalendarEvent2>>

    @get:GET("Buildings/{building_id}/Calendar/Categories")
    val calendarCategories: Single<List<CalendarCategory>>

    @get:GET("Buildings/{building_id}/ScrollingAnnouncements")
    val scrollingAnnouncements: Single<List<BulletinBoardTextItem>>

    @get:GET("Buildings/{building_id}/V2/BulletinBoardPostings")
    val bulletinBoardPostingsV2: Single<List<BulletinBoardListing>>

    @get:GET("Buildings/{building_id}/Contacts")
    val contacts: Single<List<StaffMember>>

    /**
     * The version goes out as the v query parameter, so for example getBuildingData(3) requests
     * Buildings/{building_id}/V2/Data?v=3.
     */
    @GET("Buildings/{building_id}/V2/Data")
    fun getBuildingData(@Query("v") version: Int): Single<BuildingDetails>

    @get:GET("Buildings/{building_id}/BulletinBoardComments")
    val bulletinBoardComments: Single<List<BulletinBoardPost>>

    @POST("Buildings/{building_id}/BulletinBoardComments")
    fun postBulletinBoardComment(@Body comment: BulletinBoardPost): Single<String>

    @POST("Buildings/{building_id}/MaintenanceRequests")
    fun createMaintenanceRequest(@Body request: ServiceRequest): Single<String>

    /**
     * Same endpoint as createMaintenanceRequest, with the extra w query value added to the URL;
     * the WithW variants below follow the same pattern for updates and front desk instructions.
     */
    @POST("Buildings/{building_id}/MaintenanceRequests")
    fun createMaintenanceRequestWithW(@Query("w") w: String, @Body request: ServiceRequest): Single<String>

    @PUT("Buildings/{building_id}/MaintenanceRequests")
    fun updateMaintenanceRequest(@Body request: ServiceRequest): Single<Boolean>

    @PUT("Buildings/{building_id}/MaintenanceRequests")
    fun updateMaintenanceRequestWithW(@Query("w") w: String, @Body request: ServiceRequest): Single<Boolean>

    @POST("Buildings/{building_id}/MaintenanceRequests/{request_id}/Attachments")
    fun uploadMaintenanceAttachment(@Path("request_id") requestId: String, @Body attachment: RequestPhoto): Single<String>

    @PUT("Buildings/{building_id}/MaintenanceRequests/{request_id}/Attachments")
    fun updateMaintenanceAttachment(@Path("request_id") requestId: String, @Body attachment: RequestPhoto): Single<Boolean>

    @POST("Buildings/{building_id}/MaintenanceActions")
    fun postMaintenanceAction(@Body action: MaintenanceRequestWork): Single<MaintenanceRequestWork>


    @POST("Buildings/{building_id}/FrontDeskInstructions")
    fun createFrontDeskInstructions(@Body instruction: FrontDeskInstructionDto): Single<FrontDeskInstructionDto>

    @PUT("Buildings/{building_id}/FrontDeskInstructions")
    fun updateFrontDeskInstructions(@Body instruction: FrontDeskInstructionDto): Single<FrontDeskInstructionDto>

    @POST("Buildings/{building_id}/FrontDeskInstructions")
    fun postFrontDeskInstructionsWithW(@Query("w") w: String, @Body instruction: FrontDeskInstructionDto): Single<FrontDeskInstructionDto>

    @PUT("Buildings/{building_id}/FrontDeskInstructions")
    fun updateFrontDeskInstructionsWithW(@Query("w") w: String, @Body instruction: FrontDeskInstructionDto): Single<FrontDeskInstructionDto>

    @PUT("Buildings/{building_id}/User")
    fun updateUser(@Body user: UnitOccupant): Single<Boolean>

    @PUT("Buildings/{building_id}/User/Photo")
    fun updateUserPhoto(@Body photo: PhotoRecord): Single<Boolean>

    /**
     * Hits the same PUT endpoint as updateUserPhoto, but sends SingletonHolder.instance as the
     * body unless the caller passes another one.
     */
    @PUT("Buildings/{building_id}/User/Photo")
    fun deleteOccupantPhoto(@Body photo: SingletonHolder = SingletonHolder.instance): Single<Boolean>


    @PUT("Buildings/{building_id}/Calendar/Events/{event_id}/RSVP")
    fun updateEventRsvp(@Path("event_id") eventId: String, @Body rsvp: EventOccurrence): Single<Boolean>

    @PUT("Buildings/{building_id}/V2/BulletinBoardPostings")
    fun updateBulletinBoardPosting(@Body posting: BulletinBoardListing): Single<Boolean>


    @POST("Buildings/{building_id}/V2/BulletinBoardPostings")
    fun createBulletinBoardPosting(@Body posting: BulletinBoardListing): Single<String>

    /**
     * Both values travel as query string parameters, and the request has no body.
     */
    @POST("Login/ResetPassword")
    fun resetPassword(@Query("token") token: String, @Query("p") password: String): Single<Boolean>

    @POST("Login/ForgotPassword")
    fun forgotPassword(@Query("e") email: String): Single<Boolean>


    @POST("Buildings/{building_id}/Feedback")
    fun postFeedback(@Body feedback: FeedbackRequest): Single<Boolean>


    /**
     * appId fills {app_id}; BLClientOld.latestMobileVersion is the caller shown here.
     */
    @GET("MobileApp/Versions/{app_id}")
    fun getMobileAppVersion(@Path("app_id") appId: Int): Single<AppVersionInfo>

    companion object Factory {
        fun createApiService(baseUrl: String): BLApiServiceOld {
            // Connection setup may take up to 30 seconds and each read or write may wait up to 60;
            // when a limit is passed, the call fails with OkHttp's timeout error.
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) // connect timeout
                .readTimeout(60, TimeUnit.SECONDS)    // socket timeout
                .writeTimeout(60, TimeUnit.SECONDS)    // socket timeout
                .addInterceptor(OldApiInterceptor())
                .build()

            // create only builds a proxy, and each method's annotations are parsed lazily on its
            // first call.
            return Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxCallAdapterProvider.createAdapterFactory(BLApiErrorOld::class.java))
                .build().create(BLApiServiceOld::class.java)
        }

        // Created lazily on first access and then reused by every service built here.
        val gson: Gson by lazy {
            GsonBuilder()
                .addSerializationExclusionStrategy(object : ExclusionStrategy {
                    override fun shouldSkipField(f: FieldAttributes?): Boolean {
                        return f?.getAnnotation(Expose::class.java)?.serialize == false
                    }

                    // No whole class is ever excluded; filtering happens per field only.
                    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                        return false
                    }
                })
                .addDeserializationExclusionStrategy(object : ExclusionStrategy {
                    override fun shouldSkipField(f: FieldAttributes?): Boolean {
                        return f?.getAnnotation(Expose::class.java)?.deserialize == false
                    }

                    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                        return false
                    }
                })
                .registerTypeAdapter(Date::class.java, DateJsonSerializer())
                .create()
        }
    }
}

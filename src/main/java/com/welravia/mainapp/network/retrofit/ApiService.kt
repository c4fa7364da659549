/*
 * Declares the Retrofit endpoints for device registration, resident password change and front-desk
 * instructions, each returned as an RxJava Single. The companion's createService wires these
 * declarations to a network stack. It builds an OkHttpClient with fixed timeouts and the caller's
 * interceptor and authenticator. It then builds a Retrofit instance that uses Gson and query
 * converters from BLApiService.Factory and an Rx call adapter that maps failures to BLApiError.
 * OkHttp runs the interceptor on each call and consults the authenticator when a response asks for
 * authentication.
 */
package com.welravia.mainapp.network.retrofit

import com.welravia.authorization.RxCallAdapterProvider
import com.welravia.mainapp.core.model.DeviceInfo
import com.welravia.mainapp.core.model.DeviceRequestBody
import com.welravia.mainapp.instructions.model.BLFrontDeskInstructionDocumentUpload
import com.welravia.mainapp.instructions.model.FrontDeskInstruction
import com.welravia.mainapp.instructions.model.InstructionTypesResponse
import com.welravia.mainapp.instructions.model.InstructionsResponse
import com.welravia.mainapp.network.errors.BLApiError
import com.welravia.mainapp.profile.model.PasswordChangeRequest
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.concurrent.TimeUnit

interface ApiService {

    @POST("Devices/v2//RegisterNewDevice")
    fun registerDevice(
        @Body requestBody: DeviceRequestBody,
        @QueryMap headers: Map<String, String> = emptyMap()
    ): Single<DeviceInfo>

    /**
     * Wrapping the body in Response gives callers the status code and headers along with the
     * string body.
     */
    @POST("NewUserSequence/Resident/v1/UpdatePasswordAsync")
    fun updatePassword(@Body passwordChangeRequest: PasswordChangeRequest): Single<Response<String>>

    // Front-desk instructions (paths chosen with the stand-in server; the app names none)
    @GET("FrontDesk/Resident/v1/instructionTypes")
    fun getFrontDeskInstructionTypes(): Single<InstructionTypesResponse>

    @GET("FrontDesk/Resident/v1/instructions")
    fun getFrontDeskInstructions(): Single<InstructionsResponse>

    /**
     * The int fills the path segment, so documentType 3 requests FrontDesk/Resident/v1/blobs/3.
     */
    @GET("FrontDesk/Resident/v1/blobs/{documentType}")
    fun getBlob(@Path("documentType") documentType: Int): Single<BLFrontDeskInstructionDocumentUpload>

    @POST("FrontDesk/Resident/v1/instructions")
    fun createInstruction(@Body instruction: FrontDeskInstruction): Single<ResponseBody>

    /**
     * Same URL and body as createInstruction, plus a URL-encoded w query parameter, so text "hi"
     * posts to FrontDesk/Resident/v1/instructions?w=hi.
     */
    @POST("FrontDesk/Resident/v1/instructions")
    fun createInstructionWithText(@Query("w") text: String, @Body instruction: FrontDeskInstruction): Single<ResponseBody>

    @PUT("FrontDesk/Resident/v1/instructions")
    fun updateInstruction(@Body instruction: FrontDeskInstruction): Single<ResponseBody>

    /**
     * PUT counterpart of createInstructionWithText, adding the same w query parameter.
     */
    @PUT("FrontDesk/Resident/v1/instructions")
    fun updateInstructionWithText(@Query("w") text: String, @Body instruction: FrontDeskInstruction): Single<ResponseBody>

    /**
     * Because the companion is named ServiceFactory, callers can use either
     * ApiService.createService or ApiService.ServiceFactory.createService.
     */
    companion object ServiceFactory {
        fun createService(
            baseUrl: String,
            apiInterceptor: Interceptor,
            authenticator: Authenticator
        ): ApiService {
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(apiInterceptor)
                .authenticator(authenticator)
                .build()
            // Retrofit tries converter factories in the order they were added, so the Gson factory
            // is asked first.
            return Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(BLApiService.Factory.gson))
                .addConverterFactory(BLApiService.Factory.queryConverterFactory)
                .addCallAdapterFactory(RxCallAdapterProvider.createAdapterFactory(BLApiError::class.java))
                .baseUrl(baseUrl)
                .build()
                .create(ApiService::class.java)
        }
    }
}

package com.welravia.mainapp.network.retrofit

import com.welravia.mainapp.core.model.DeviceInfo
import com.welravia.mainapp.core.model.DeviceRequestBody
import com.welravia.mainapp.network.errors.BLApiError
import com.welravia.mainapp.profile.model.PasswordChangeRequest
import io.reactivex.Single
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.concurrent.TimeUnit

interface ApiService {

    @POST("Devices/v2//RegisterNewDevice")
    fun registerDevice(
        @Body requestBody: DeviceRequestBody,
        @QueryMap headers: Map<String, String> = emptyMap()
    ): Single<DeviceInfo>

    @POST("NewUserSequence/Resident/v1/UpdatePasswordAsync")
    fun updatePassword(@Body passwordChangeRequest: PasswordChangeRequest): Single<Response<String>>

    companion object ServiceFactory {
        fun createService(
            baseUrl: String,
            apiInterceptor: Interceptor,
            authenticator: Authenticator
        ): ApiService {
            // An application interceptor runs once per call, so requests replayed by the
            // authenticator keep the headers it added.
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(apiInterceptor)
                .authenticator(authenticator)
                .build()
            // Retrofit uses the first factory that returns a converter. Gson handles bodies, and
            // query values fall through to queryConverterFactory.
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

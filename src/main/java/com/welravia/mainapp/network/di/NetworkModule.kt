/*
 * Declares two Koin modules and exposes them through public getters so callers can load them. One
 * binds the auth session and Retrofit error handler interfaces to app implementations as
 * singletons. The other builds the blob web service: its single resolves a Retrofit by qualifier,
 * and that Retrofit in turn resolves an OkHttp client and a Gson by their own qualifiers.
 */
package com.welravia.mainapp.network.di

import com.welravia.authorization.AuthSession
import com.welravia.authorization.RetrofitErrorHandler
import com.welravia.mainapp.core.utils.AppAuthProvider
import com.welravia.mainapp.network.ExceptionHandlerImpl
import com.welravia.mainapp.network.retrofit.AzureBlobService as BlobWebService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import com.welravia.mainapp.network.serverUrl


private val networkToolsModule = module {

    single<AuthSession> { AppAuthProvider() }
    single<RetrofitErrorHandler> { ExceptionHandlerImpl() }
}

// Dedicated Gson, OkHttp and Retrofit instances for the blob web service
private val blobServiceModule = module {

    // A factory builds a new instance on each resolution, and this qualifier string must match the
    // name the Retrofit factory passes to get.
    factory<Gson>(named("gson_blob_service_qualifier_name")) {
        GsonBuilder().create()
    }

    factory<OkHttpClient>(named("okhttp_blob_service_qualifier_name")) {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    factory<Retrofit>(named("retrofit_blob_service_qualifier_name")) {
        val okHttpClient: OkHttpClient = get(named("okhttp_blob_service_qualifier_name"))
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(serverUrl("https://api.portal.example/"))
            .addConverterFactory(GsonConverterFactory.create(get<Gson>(named("gson_blob_service_qualifier_name"))))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    // As a single, the service is created once, so the factories above run only on its first
    // resolution unless other code resolves them.
    single {
        val retrofit: Retrofit = get(named("retrofit_blob_service_qualifier_name"))
        retrofit.create(BlobWebService::class.java)
    }

}

fun getNetworkToolsModule(): Module {
    return networkToolsModule
}

fun getBlobServiceModule(): Module {
    return blobServiceModule
}

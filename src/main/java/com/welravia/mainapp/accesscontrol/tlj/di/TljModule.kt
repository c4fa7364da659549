/*
 * Registers Koin bindings for the settings service: an OkHttp client, a Retrofit instance built on
 * it, a SettingsApi created from that Retrofit, and a TljRepository. The client and Retrofit are
 * factories, so each lookup builds new ones and picks the auth handler from the user authorization
 * stored at that moment. SettingsApi and TljRepository are singletons, kept after their first
 * lookup, and getTljModule exposes the private module for loading.
 */
package com.welravia.mainapp.accesscontrol.tlj.di

import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.network.retrofit.BaseApiHandler
import com.welravia.mainapp.network.retrofit.MainUserApiAuthenticator
import com.welravia.mainapp.network.retrofit.MainUserApiHandler
import com.welravia.mainapp.network.retrofit.SubUserApiAuthenticator
import com.welravia.mainapp.network.retrofit.SubUserApiHandler
import com.google.gson.GsonBuilder
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.dsl.module
import org.koin.core.qualifier.named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.syrivan.TljRepository
import servicestate.SettingsApi
import java.util.concurrent.TimeUnit
import com.welravia.mainapp.network.serverUrl

private val tljModule = module {
    // Provide an instance of the TljRepository.
    single {
        TljRepository(get())
    }
    // Sub users and main users authenticate through different handlers
    factory<OkHttpClient>(named("okhttp_tlj_service_qualifier_name")) {
        val buildingRepository = get<BuildingRepository>()
        // A null authorization, or a hasParentUser that is false or null, selects the main-user
        // handler; only an explicit true selects the sub-user handler.
        val userAuth = buildingRepository.getUserAuthorization()
        val interceptor: BaseApiHandler = when {
            userAuth?.hasParentUser == true -> SubUserApiHandler(
                SubUserApiAuthenticator(), ModelRegistry.INSTANCE.deviceInfoStore
            )
            else -> MainUserApiHandler(
                MainUserApiAuthenticator(), ModelRegistry.INSTANCE.deviceInfoStore
            )
        }
        OkHttpClient.Builder().apply {
            addInterceptor(interceptor)
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }.build()
    }
    factory<Retrofit>(named("retrofit_tlj_service_qualifier_name")) {
        // The qualifier string must match the client factory's name exactly, or Koin cannot find
        // that binding.
        val okHttpClient = get<OkHttpClient>(named("okhttp_tlj_service_qualifier_name"))
        Retrofit.Builder().apply {
            client(okHttpClient)
            baseUrl(serverUrl("https://ep-tlj.service.example/"))
            addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().create()
                )
            )
            addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
        }.build()
    }
    // As a single, this resolves the Retrofit factory only once, so the auth handler chosen then
    // stays in use even if the stored authorization later changes.
    single<SettingsApi> {
        val retrofit = get<Retrofit>(named("retrofit_tlj_service_qualifier_name"))
        retrofit.create(SettingsApi::class.java)
    }
}
fun getTljModule() = tljModule

/*
 * Koin module that builds three Retrofit APIs and the repository that consumes them. The login API
 * uses Retrofit's defaults. The site and secret APIs each take an OkHttpClient from the named
 * client factory, each with its own interceptor, and share one named Gson instance. The secret
 * API's interceptor adds an Authorization header from OAuthManager's token. When no token is
 * cached, that interceptor first logs in with the stored credentials. The repository receives all
 * three APIs, resolved by type.
 */
package com.welravia.mainapp.accesscontrol.salto.di

import com.welravia.authorization.RxCallAdapterProvider
import com.welravia.authorization.oauth.OAuthManager
import com.welravia.mainapp.accesscontrol.salto.model.SaltoError
import com.welravia.mainapp.accesscontrol.salto.model.SaltoRepository
import com.welravia.mainapp.accesscontrol.salto.network.SaltoInterceptor
import com.welravia.mainapp.accesscontrol.salto.network.SaltoLoginApi
import com.welravia.mainapp.accesscontrol.salto.network.SaltoSecretApi
import com.welravia.mainapp.accesscontrol.salto.network.SaltoSiteApi
import com.welravia.mainapp.core.model.ModelRegistry
import com.welravia.mainapp.network.BLClient

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit

import java.util.concurrent.TimeUnit
import com.google.gson.annotations.Expose
import com.welravia.mainapp.network.serverUrl

val saltoModule = module {
    // No custom client, so none of the interceptors below apply. Plain Gson and the standard
    // RxJava2 adapter mean errors are not mapped to SaltoError here.
    single<SaltoLoginApi> {
        Retrofit.Builder()
            .baseUrl(serverUrl("https://identity.saltoks.com"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SaltoLoginApi::class.java)
    }

    // Each request passes through a new SaltoInterceptor. Errors go through RxCallAdapterProvider
    // with SaltoError as the error type.
    single<SaltoSiteApi> {
        Retrofit.Builder()
            .baseUrl(serverUrl("https://connect.my-clay.com/"))
            .client(get(named("salto_client")) { parametersOf(SaltoInterceptor()) })
            .addConverterFactory(GsonConverterFactory.create(get(named("salto_gson_converter_factory"))))
            .addCallAdapterFactory(RxCallAdapterProvider.createAdapterFactory(SaltoError::class.java))
            .build()
            .create(SaltoSiteApi::class.java)
    }

    single<SaltoSecretApi> {
        Retrofit.Builder()
            .baseUrl(serverUrl("https://access-gateway.example"))
            .client(get(named("salto_client")) {
                // Runs on every request. blockingGet holds the OkHttp calling thread until the
                // credential login finishes, and a failed login propagates out of intercept.
                parametersOf(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // Without a cached token, log in again with the stored credentials.
                        val oauthToken = get<OAuthManager>().getToken() ?: BLClient.loginWithCredentials(
                            ModelRegistry.INSTANCE.getUsernameStore().get() ?: "",
                            ModelRegistry.INSTANCE.getPasswordStore().get() ?: ""
                        ).blockingGet()

                        val original = chain.request()
                        // If there is still no token, the request is sent unchanged without an
                        // Authorization header.
                        return oauthToken?.let {
                            chain.proceed(original.newBuilder().header("Authorization", it.authorizationHeader).build())
                        } ?: chain.proceed(original)
                    }
                })
            })
            .addConverterFactory(GsonConverterFactory.create(get(named("salto_gson_converter_factory"))))
            .addCallAdapterFactory(RxCallAdapterProvider.createAdapterFactory(SaltoError::class.java))
            .build()
            .create(SaltoSecretApi::class.java)
    }

    // A factory, so every get builds a new client. Callers must pass the interceptor through
    // parametersOf. Timeouts are 30 s to connect and 60 s for reads and writes.
    factory(named("salto_client")) { (interceptor: Interceptor) ->
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }

    // Shared by the site and secret APIs. A field is skipped only when it carries Expose with the
    // matching flag false. Unannotated fields are always kept.
    single(named("salto_gson_converter_factory")) {
        // Example: a field marked Expose(serialize = false) is left out of request bodies but
        // still filled from responses.
        GsonBuilder()
            .addSerializationExclusionStrategy(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?) =
                    f?.getAnnotation(Expose::class.java)?.serialize == false

                // No whole type is excluded; filtering is per field only.
                override fun shouldSkipClass(clazz: Class<*>?) = false
            })
            .addDeserializationExclusionStrategy(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?) =
                    f?.getAnnotation(Expose::class.java)?.deserialize == false

                override fun shouldSkipClass(clazz: Class<*>?) = false
            })
            .create()
    }

    // The three get() calls resolve by parameter type to the API singletons above. Koin builds
    // each one lazily, the first time it is requested.
    single {
        SaltoRepository(
            saltoAuthWebService = get(),
            saltoWebService = get(),
            saltoSecretAndPinWebservice = get()
        )
    }

}

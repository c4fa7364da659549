/*
 * Sets up OAuth and API networking with Koin. Inside a named scope, it builds two Retrofit
 * instances per endpoint: one for token calls, which tags requests with a correlation id, and one
 * for API calls, whose OkHttp client resends challenged requests with a token from the shared
 * OAuthManager. Each service definition gets its Retrofit by qualifier, passes on the same
 * parameters and creates the service interface. Both Retrofits convert through the single Gson,
 * which registers adapters for the token types.
 */
package com.welravia.authorization.di

import com.welravia.authorization.AuthSession
import com.welravia.authorization.RxCallAdapterProvider
import com.welravia.authorization.oauth.MultiAuthTokenBag
import com.welravia.authorization.oauth.MultiAuthTokenBagTypeAdapter
import com.welravia.authorization.oauth.OAuthError
import com.welravia.authorization.oauth.OAuthManager
import com.welravia.authorization.oauth.OAuthToken2
import com.welravia.authorization.oauth.OAuthTokenService
import com.welravia.authorization.oauth.OAuthTokenTypeAdapter
import com.welravia.crashlytics.CrashReporter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.dsl.module
import org.koin.core.qualifier.named
import org.koin.core.parameter.parametersOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.welravia.mainapp.network.retrofit.ApiService

// Tags each outgoing request with a random correlation id.
private fun attachCorrelationId(chain: Interceptor.Chain): Response {
    return chain.request().newBuilder().apply {
        // A fresh UUID is made on every pass through the interceptor, and header() replaces any
        // existing value rather than adding a second one.
        val id = UUID.randomUUID().toString()
        header("X-Correlation-ID", id)
    }.build().run(chain::proceed)
}

val oauthModule = module {
    scope(named("oauth_scope")) {
        // The endpoint is a Koin parameter, but a scoped definition is created once per scope
        // instance, so later lookups in the same scope get the cached Retrofit even if they pass
        // another endpoint.
        scoped(named("oauth_retrofit")) { (endpoint: String) ->
            Retrofit.Builder().baseUrl(endpoint)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(::attachCorrelationId)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create(get()))
                .run {
                    // The run block returns the builder returned by addCallAdapterFactory, which
                    // lets build() continue the chain.
                    val createAdapterFactory =
                        RxCallAdapterProvider.createAdapterFactory(OAuthError::class.java)
                    addCallAdapterFactory(createAdapterFactory)
                }
                .build()
        }
        // Resolving this service needs an endpoint parameter, which is passed on unchanged to the
        // qualified Retrofit.
        scoped { (endpoint: String) ->
            get<Retrofit>(named("oauth_retrofit")) {
                parametersOf(endpoint)
            }.run {
                create(OAuthTokenService::class.java)
            }
        }
        scoped(named("api_retrofit")) { (endpoint: String, localInterceptor: Interceptor) ->
            Retrofit.Builder().baseUrl(endpoint).client(client@{
                // The singleton OAuthManager is resolved once, when the client is built, and is
                // captured by the authenticator.
                val oauthManager = get<OAuthManager>()
                // Adds the current OAuth token to requests that were answered with an auth challenge.
                val authenticator: Authenticator = object : Authenticator {
                    // Returning a request makes OkHttp resend the challenged call; returning null
                    // gives up when there is no token or the same token was already rejected.
                    override fun authenticate(route: Route?, response: Response): Request? {
                        val authorization = oauthManager.obtainToken() ?: return null
                        val value = authorization.authorizationHeader
                        // If the rejected request already carried the same header value the
                        // manager returns now, retrying cannot help, so null stops OkHttp from
                        // repeating the challenge forever.
                        if (response.request.header("Authorization") == value) return null
                        return response.request.newBuilder().apply {
                            header("Authorization", value)
                        }.build()
                    }
                }
                OkHttpClient.Builder().apply {
                    connectTimeout(30, TimeUnit.SECONDS)
                    readTimeout(60, TimeUnit.SECONDS)
                    writeTimeout(60, TimeUnit.SECONDS)
                    // The caller-supplied interceptor sees every request, while the authenticator
                    // only runs when a response is an auth challenge.
                    addInterceptor(localInterceptor)
                    authenticator(authenticator)
                }.build()
            }())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .run {
                    val createAdapterFactory =
                        RxCallAdapterProvider.createAdapterFactory(OAuthError::class.java)
                    addCallAdapterFactory(createAdapterFactory)
                }
                .build()
        }
        // The endpoint and interceptor are passed on together, since the qualified Retrofit
        // destructures both.
        scoped { (endpoint: String, localInterceptor: Interceptor) ->
            get<Retrofit>(named("api_retrofit")) {
                parametersOf(endpoint, localInterceptor)
            }.run {
                create(ApiService::class.java)
            }
        }
    }
    // Both converter factories get this one Gson through get(), so the token type adapters apply
    // to token and API responses alike.
    single<Gson> {
        GsonBuilder()
            .registerTypeAdapter(MultiAuthTokenBag::class.java, MultiAuthTokenBagTypeAdapter())
            .registerTypeAdapter(OAuthToken2::class.java, OAuthTokenTypeAdapter()).create()
    }
    // This is declared outside the scope, so every scope instance and authenticator shares one
    // OAuthManager.
    single { OAuthManager(get<AuthSession>(), get<CrashReporter>()) }
}

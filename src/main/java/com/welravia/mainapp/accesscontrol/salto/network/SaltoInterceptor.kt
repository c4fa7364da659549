/*
 * Sends each OkHttp request with an Authorization header built from the stored Salto token's type
 * and access token, refreshing that token first once its expiration date has passed. The refresh
 * blocks on SaltoLoginApi and writes the new token back to the shared store, so later requests
 * reuse it. If no token is stored, the request goes out unchanged.
 */
package com.welravia.mainapp.accesscontrol.salto.network

import com.welravia.mainapp.accesscontrol.salto.model.SaltoAuthToken
import com.welravia.mainapp.core.model.ModelRegistry
import java.util.Calendar
import java.util.Date
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.KoinComponent

internal class SaltoInterceptor : Interceptor, KoinComponent {

    override fun intercept(chain: Interceptor.Chain): Response {
        // an expired token is refreshed synchronously before the request goes out
        val accessToken = ModelRegistry.INSTANCE.saltoTokenStore.get()?.let { token ->
            if (token.expirationDate?.before(Date()) == true)
                // A token whose expirationDate is null gives null here, not true, so it is used
                // without a refresh.
                refreshToken(token)
            else
                token
        }
        val originalRequest: Request = chain.request()
        return accessToken?.let {
            chain.proceed(
                originalRequest.newBuilder()
                    .addHeader("Authorization", "${accessToken.type} ${accessToken.accessToken}")
                    .build()
            )
        } ?: chain.proceed(originalRequest)
    }

    private fun refreshToken(token: SaltoAuthToken): SaltoAuthToken {
        val data: Map<String, String> = mapOf(
            "grant_type" to "refresh_token",
            "client_id" to "YOUR_SALTO_CLIENT_ID",
            "refresh_token" to token.refreshToken.orEmpty()
        )
        // blockingGet waits on the interceptor's thread; doOnSuccess saves the token before it is
        // returned, and a failed request surfaces as an exception from intercept.
        return getKoin().get<SaltoLoginApi>().requestToken(data)
            .doOnSuccess { saltoAuthToken ->
                saveToken(saltoAuthToken)
            }
            .blockingGet()
    }

    private fun saveToken(token: SaltoAuthToken) {
        val calendar = Calendar.getInstance()
        // expiresIn is read as seconds from now: 3600 sets expiry an hour ahead, while null gives
        // the current time, so the next request refreshes again.
        calendar.add(Calendar.SECOND, token.expiresIn?.toInt() ?: 0)
        val expiresOn = calendar.time
        ModelRegistry.INSTANCE.saltoTokenStore.store(token.copy(expirationDate = (expiresOn)))
    }
}

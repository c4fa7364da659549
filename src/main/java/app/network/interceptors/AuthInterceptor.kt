/*
 * Adds a bearer authorization header and the client info headers to outgoing OkHttp requests when
 * a token can be resolved from the two DAOs.
 */
package app.network.interceptors

import app.network.HeaderFactory
import app.network.TokenProvider
import com.sollarix.core.repository.auth.AuthPairDao
import oauth.OAuthDao
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val authDao: AuthPairDao,
    private val oAuthDao: OAuthDao,
    private val clientName: String,
    private val appVersion: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val jwtToken = TokenProvider.resolveToken(authDao, oAuthDao)

        // A null or empty token sends the request unchanged, without the client headers too.
        if (jwtToken.isNullOrEmpty()) return chain.proceed(chain.request())

        val (k, v) = HeaderFactory.bearerAuthHeader(jwtToken)

        return chain.request()
            .newBuilder()
            .addHeader(k, v)
            .apply {
                // Uses addHeader, so headers already on the request are kept alongside these, not
                // replaced.
                HeaderFactory.buildHeaders(clientName, appVersion).forEach { (name, value) -> addHeader(name, value) }
            }
            .build()
            .let(chain::proceed)
    }
}

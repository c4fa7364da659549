/*
 * Answers an OkHttp authentication challenge by refreshing credentials and retrying with a bearer
 * token. If refreshAuth reports failure, or the token resolved from the two DAOs after the refresh
 * is null or empty, it returns null, and OkHttp then stops retrying.
 */
package app.auth

import app.network.HeaderFactory
import app.network.TokenProvider
import com.sollarix.core.repository.auth.AuthPairDao
import com.sollarix.core.repository.auth.AuthRepository
import oauth.OAuthDao
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authRepository: AuthRepository,
    private val authDao: AuthPairDao,
    private val oAuthDao: OAuthDao
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? =
        if (authRepository.refreshAuth()) {
            val request = response.request
            // The token is read only after the refresh, so the retry carries the refreshed value.
            val token = TokenProvider.resolveToken(authDao, oAuthDao)
            // With no token, no retry is made and the 401 response goes to the caller.
            if (token.isNullOrEmpty()) {
                null
            } else {
                val authHeaderPair = HeaderFactory.bearerAuthHeader(token)
                // Copies the failed request, and header replaces any existing header of that name
                // instead of adding a second one.
                request.newBuilder()
                    .header(authHeaderPair.first, authHeaderPair.second)
                    .build()
            }
        } else {
            null
        }
}

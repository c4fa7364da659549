/*
 * Returns the stored JWT if an auth pair exists, otherwise the OAuth access token, otherwise null.
 */
package app.network

import com.sollarix.core.repository.auth.AuthPairDao
import oauth.OAuthDao

object TokenProvider {
    fun resolveToken(
        authDao: AuthPairDao,
        oAuthDao: OAuthDao,
    ): String? {
        val authPair = authDao.findAuthPair()
        val credentials = oAuthDao.findCredentials()
        return authPair?.jwt ?: credentials?.accessToken
    }
}

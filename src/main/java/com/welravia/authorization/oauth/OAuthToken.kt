package com.welravia.authorization.oauth

import java.util.Date

/**
 * A token of the OAuth server: the main user's (OAuthToken2) or a sub user's (MultiAuthTokenBag).
 */
abstract class OAuthToken {
    abstract val jwt: Jwt
    abstract val refreshToken: String?
    abstract val expireDate: Date?
    abstract val authorizationHeader: String

    /** The Authorization header value. */
    val accessToken: String
        get() = authorizationHeader

    val isExpired: Boolean
        get() = expireDate?.before(Date()) ?: false

    companion object {
        fun expireDateFrom(expiresIn: Long): Date = Date(System.currentTimeMillis() + expiresIn * 1000)
    }
}

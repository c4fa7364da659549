/*
 * Wraps an access token with optional refresh and identity tokens and an expiry, which Gson reads
 * under capitalized names, and always authorizes with a Bearer header.
 */
package com.welravia.authorization.oauth

import com.google.gson.annotations.SerializedName
import java.util.Date

data class MultiAuthTokenBag(
    @SerializedName("AccessToken") override val jwt: Jwt,
    @SerializedName("RefreshToken") override val refreshToken: String?,
    @SerializedName("IdentityToken") val identityToken: String?,
    override val expireDate: Date?
) : OAuthToken() {
    override val authorizationHeader: String
        get() = "Bearer ${jwt.token}"

    /**
     * Copies the fields shared with an OAuthToken2; its type, expiresIn and scope are dropped.
     */
    constructor(oAuthToken: OAuthToken2): this(
        oAuthToken.jwt,
        oAuthToken.refreshToken,
        oAuthToken.identityToken,
        oAuthToken.expireDate
    )
}

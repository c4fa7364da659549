/*
 * Models a token endpoint response with Gson mapping snake_case JSON keys, and builds the header
 * from the server's token_type and the joined JWT, so type "Bearer" gives "Bearer h.p.s".
 */
package com.welravia.authorization.oauth

import com.google.gson.annotations.SerializedName
import java.util.Date

data class OAuthToken2(
    @SerializedName("access_token") override val jwt: Jwt,
    @SerializedName("refresh_token") override val refreshToken: String?,
    @SerializedName("id_token") val identityToken: String?,
    @SerializedName("token_type") val type: String,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("scope") val scope: String?,
    override val expireDate: Date?
) : OAuthToken() {
    override val authorizationHeader: String
        get() = "$type ${jwt.token}"

    /**
     * The JWT is printed through its own toString, so its parts appear labelled rather than
     * joined.
     */
    override fun toString(): String =
        "OAuthToken(jwt=$jwt, refreshToken=$refreshToken, identityToken=$identityToken, type=$type, " +
            "expiresIn=$expiresIn, scope=$scope, expireDate=$expireDate)"
}

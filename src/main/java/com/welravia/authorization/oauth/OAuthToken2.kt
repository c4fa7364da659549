package com.welravia.authorization.oauth

import serialization.SerializedField
import java.util.Date

data class OAuthToken2(
    @SerializedField("access_token") override val jwt: Jwt,
    @SerializedField("refresh_token") override val refreshToken: String?,
    @SerializedField("id_token") val identityToken: String?,
    @SerializedField("token_type") val type: String,
    @SerializedField("expires_in") val expiresIn: Long?,
    @SerializedField("scope") val scope: String?,
    override val expireDate: Date?
) : OAuthToken() {
    override val authorizationHeader: String
        get() = "$type ${jwt.token}"

    override fun toString(): String =
        "OAuthToken(jwt=$jwt, refreshToken=$refreshToken, identityToken=$identityToken, type=$type, " +
            "expiresIn=$expiresIn, scope=$scope, expireDate=$expireDate)"
}

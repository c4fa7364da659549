package com.welravia.authorization.oauth

import serialization.SerializedField
import java.util.Date

data class MultiAuthTokenBag(
    @SerializedField("AccessToken") override val jwt: Jwt,
    @SerializedField("RefreshToken") override val refreshToken: String?,
    @SerializedField("IdentityToken") val identityToken: String?,
    override val expireDate: Date?
) : OAuthToken() {
    /**
     * Always "Bearer", whereas OAuthToken2 builds its header from its own token_type.
     */
    override val authorizationHeader: String
        get() = "Bearer ${jwt.token}"

    /**
     * Copies the shared fields; type, expiresIn and scope are not carried over.
     */
    constructor(oAuthToken: OAuthToken2): this(
        oAuthToken.jwt,
        oAuthToken.refreshToken,
        oAuthToken.identityToken,
        oAuthToken.expireDate
    )
}

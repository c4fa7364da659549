/*
 * Holds a token set that Gson parses from a response using standard OAuth key names; every field
 * may be null.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * expirationDate has no SerializedName, so Gson matches it only by its own field name, and nothing
 * here derives it from expiresIn.
 */
data class SaltoAuthToken(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("id_token")
    val identityToken: String?,
    @SerializedName("token_type")
    val type: String?,
    @SerializedName("expires_in")
    val expiresIn: Long?,
    @SerializedName("scope")
    val scope: String?,
    val expirationDate: Date?
)

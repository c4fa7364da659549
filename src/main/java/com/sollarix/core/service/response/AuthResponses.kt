package com.sollarix.core.service.response

/** Session issued for a user name and password: a JWT and its refresh token. */
data class AuthResponse(val jwt: String, val refresh: String)

/** Tokens issued for an OAuth authorization code or refresh token; expiresIn in seconds. */
data class OAuthResponse(val accessToken: String, val refreshToken: String, val expiresIn: Long)

data class BuildingConfigurationResponse(val guestAccess: Boolean)

/** The live-update client certificate of this phone (PEM texts). */
data class MobileCertificateResponse(val certificatePem: String, val privateKey: String, val clientId: String?)

data class SaltoSvnDoorAccessResponse(val id: Long, val name: String)

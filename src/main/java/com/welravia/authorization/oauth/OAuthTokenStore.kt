/*
 * Persists an OAuthToken2 in preferences, one entry per field with the JWT split into its three
 * parts, and rebuilds it on read. write, clear and read are synchronized on the store instance and
 * commit synchronously, so calls on one instance don't interleave. The identity token is never
 * written, and read always returns it as null.
 */
package com.welravia.authorization.oauth

import android.content.Context
import java.util.Date

class OAuthTokenStore(appContext: Context): TokenStore<OAuthToken2>(appContext) {
    private val TYPE_PREF = "type_pref"
    private val EXPIRES_IN_PREF = "expires_in_pref"
    private val REFRESH_TOKEN_PREF = "refresh_token_pref"
    private val SCOPE_PREF = "scope_pref"
    private val EXPIRATION_PREF = "expiration_pref"
    private val ACCESS_TOKEN_HEADER = "jwt_header_pref"
    private val ACCESS_TOKEN_PAYLOAD = "jwt_payload_pref"
    private val ACCESS_TOKEN_SIGNATURE = "jwt_signature_pref"

    @Synchronized
    override fun write(storeItem: OAuthToken2) {
        val editor = preferences.edit()
        editor.putString(ACCESS_TOKEN_HEADER, storeItem.jwt.header)
        editor.putString(ACCESS_TOKEN_PAYLOAD, storeItem.jwt.payload)
        editor.putString(ACCESS_TOKEN_SIGNATURE, storeItem.jwt.signature)
        editor.putString(TYPE_PREF, storeItem.type)
        // putString with null removes the entry, so a null expiresIn, refresh token or scope reads
        // back as absent.
        editor.putString(EXPIRES_IN_PREF, storeItem.expiresIn?.toString())
        editor.putString(REFRESH_TOKEN_PREF, storeItem.refreshToken)
        editor.putString(SCOPE_PREF, storeItem.scope)
        // A null expireDate leaves any previously stored expiration untouched.
        storeItem.expireDate?.let { editor.putLong(EXPIRATION_PREF, it.time) }
        editor.commit()
    }

    @Synchronized
    override fun clear() {
        val editor = preferences.edit()
        editor.remove(ACCESS_TOKEN_HEADER)
        editor.remove(ACCESS_TOKEN_PAYLOAD)
        editor.remove(ACCESS_TOKEN_SIGNATURE)
        editor.remove(TYPE_PREF)
        editor.remove(EXPIRES_IN_PREF)
        editor.remove(REFRESH_TOKEN_PREF)
        editor.remove(SCOPE_PREF)
        editor.remove(EXPIRATION_PREF)
        editor.commit()
    }

    @Synchronized
    override fun read(): OAuthToken2? {
        val headerValue = preferences.getString(ACCESS_TOKEN_HEADER, null) ?: return null
        val payloadValue = preferences.getString(ACCESS_TOKEN_PAYLOAD, null) ?: return null
        val signatureValue = preferences.getString(ACCESS_TOKEN_SIGNATURE, null) ?: return null
        // The JWT parts and the token type are required, and a missing one makes read return null.
        val type = preferences.getString(TYPE_PREF, null) ?: return null
        val expiresInString = preferences.getString(EXPIRES_IN_PREF, null)
        // toLong throws NumberFormatException on text that isn't a whole number; "3600" gives
        // 3600.
        val expiresInLong = expiresInString?.toLong()
        val refreshToken = preferences.getString(REFRESH_TOKEN_PREF, null)
        val scope = preferences.getString(SCOPE_PREF, null)
        // A missing expiration defaults to 0, so the rebuilt date is the epoch rather than null.
        val expirationMillis = preferences.getLong(EXPIRATION_PREF, 0)

        return OAuthToken2(
            Jwt(headerValue, payloadValue, signatureValue),
            refreshToken,
            null,
            type,
            expiresInLong,
            scope,
            Date(expirationMillis)
        )
    }
}

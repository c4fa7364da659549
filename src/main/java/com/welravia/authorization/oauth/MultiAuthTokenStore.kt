/*
 * Persists a MultiAuthTokenBag in preferences as separate entries, one per JWT part and per other
 * field, and rebuilds it on read. write, clear and read are each synchronized on the store
 * instance and commit synchronously, so calls on one instance don't interleave. read only yields a
 * bag when all three JWT parts are present.
 */
package com.welravia.authorization.oauth

import android.content.Context
import java.util.Date

class MultiAuthTokenStore(appContext: Context): TokenStore<MultiAuthTokenBag>(appContext) {
    private val ACCESS_TOKEN_HEADER = "multiauth_jwt_header_pref"
    private val ACCESS_TOKEN_PAYLOAD = "multiauth_jwt_payload_pref"
    private val ACCESS_TOKEN_SIGNATURE = "multiauth_jwt_signature_pref"
    private val REFRESH_TOKEN_PREF = "multiauth_refresh_token_pref"
    private val IDENTITY_TOKEN_PREF = "multiauth_identity_token_pref"
    private val EXPIRATION_PREF = "multiauth_access_token_expiration_pref"

    @Synchronized
    override fun write(storeItem: MultiAuthTokenBag) {
        val editor = preferences.edit()
        editor.putString(ACCESS_TOKEN_HEADER, storeItem.jwt.header)
        editor.putString(ACCESS_TOKEN_PAYLOAD, storeItem.jwt.payload)
        editor.putString(ACCESS_TOKEN_SIGNATURE, storeItem.jwt.signature)
        editor.putString(REFRESH_TOKEN_PREF, storeItem.refreshToken)
        editor.putString(IDENTITY_TOKEN_PREF, storeItem.identityToken)
        // A null expireDate writes nothing here, so an expiration stored by an earlier write stays
        // in place.
        storeItem.expireDate?.let { editor.putLong(EXPIRATION_PREF, it.time) }
        editor.commit()
    }

    @Synchronized
    override fun clear() {
        val editor = preferences.edit()
        editor.remove(ACCESS_TOKEN_HEADER)
        editor.remove(ACCESS_TOKEN_PAYLOAD)
        editor.remove(ACCESS_TOKEN_SIGNATURE)
        editor.remove(REFRESH_TOKEN_PREF)
        editor.remove(IDENTITY_TOKEN_PREF)
        editor.remove(EXPIRATION_PREF)
        editor.commit()
    }

    @Synchronized
    override fun read(): MultiAuthTokenBag? {
        // The three JWT parts are required, and read returns null if any is missing; the refresh
        // and identity tokens may be null.
        val headerValue = preferences.getString(ACCESS_TOKEN_HEADER, null) ?: return null
        val payloadValue = preferences.getString(ACCESS_TOKEN_PAYLOAD, null) ?: return null
        val signatureValue = preferences.getString(ACCESS_TOKEN_SIGNATURE, null) ?: return null
        val refreshToken = preferences.getString(REFRESH_TOKEN_PREF, null)
        val identityToken = preferences.getString(IDENTITY_TOKEN_PREF, null)
        // With no stored expiration, the default 0 gives Date(0), the epoch, so the rebuilt bag
        // always has a non-null expireDate.
        val expiresInLong = preferences.getLong(EXPIRATION_PREF, 0)

        return MultiAuthTokenBag (
            Jwt(headerValue, payloadValue, signatureValue),
            refreshToken,
            identityToken,
            Date(expiresInLong)
        )
    }
}

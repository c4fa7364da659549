/*
 * Spreads a SaltoAuthToken over seven preference keys, one per field, and rebuilds it from them.
 * store writes every field in one editor batch, get reads them back and treats a missing access
 * token as no token at all, and clear removes all seven keys in one batch. Each method is
 * synchronized on the instance, so a read cannot interleave with a write through the same store.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.accesscontrol.salto.model.SaltoAuthToken
import java.util.Date

class SaltoTokenStore : PrivateStoragePreference<SaltoAuthToken> {
    @Synchronized
    override fun clear() {
        preferences.edit().apply {
            remove(PREF_KEY_ACCESS)
            remove(PREF_KEY_REFRESH)
            remove(PREF_KEY_IDENTITY)
            remove(PREF_KEY_TYPE)
            remove(PREF_KEY_EXPIRES_IN)
            remove(PREF_KEY_SCOPE)
            remove(PREF_KEY_EXPIRATION)
            apply()
        }
    }

    @Synchronized
    override fun get(): SaltoAuthToken? {
        // The access token alone decides whether a token exists: without it get returns null, even
        // if other keys still hold values.
        val accessKey = preferences.getString(PREF_KEY_ACCESS, null) ?: return null
        val refreshKey = preferences.getString(PREF_KEY_REFRESH, null)
        val identityKey = preferences.getString(PREF_KEY_IDENTITY, null)
        val typeKey = preferences.getString(PREF_KEY_TYPE, null)
        // Stored as text, so a non-numeric string gives null here. If expiresIn was null, store
        // wrote the text "null", which reads back as null.
        val expiresInKey = preferences.getString(PREF_KEY_EXPIRES_IN, null)?.toLongOrNull()
        val scopeKey = preferences.getString(PREF_KEY_SCOPE, null)
        // A missing expiration reads as 0, so the rebuilt token gets Date(0), the start of the
        // epoch, rather than no date.
        val expirationDateKey = preferences.getLong(PREF_KEY_EXPIRATION, 0)


        return SaltoAuthToken(
            accessKey,
            refreshKey,
            identityKey,
            typeKey,
            expiresInKey,
            scopeKey,
            Date(expirationDateKey)
        )
    }

    @Synchronized
    override fun store(storeItem: SaltoAuthToken) {
        preferences.edit().apply {
            putString(PREF_KEY_ACCESS, storeItem.accessToken)
            putString(PREF_KEY_REFRESH, storeItem.refreshToken)
            putString(PREF_KEY_IDENTITY, storeItem.identityToken)
            putString(PREF_KEY_TYPE, storeItem.type)
            // The string template stores the number as text, for example 3600 becomes "3600", and
            // get parses it back with toLongOrNull.
            putString(PREF_KEY_EXPIRES_IN, "${storeItem.expiresIn}")
            putString(PREF_KEY_SCOPE, storeItem.scope)
            // When expirationDate is null this batch does not touch the expiration key, so any
            // value already stored there stays.
            storeItem.expirationDate?.let {
                putLong(PREF_KEY_EXPIRATION, it.time)
            }

            apply()
        }
    }


    companion object {
        private val PREF_KEY_ACCESS = "salto_access_token_pref"
        private val PREF_KEY_REFRESH = "salto_refresh_token_pref"
        private val PREF_KEY_IDENTITY = "salto_identity_token_pref"
        private val PREF_KEY_TYPE = "salto_token_type_pref"
        private val PREF_KEY_EXPIRES_IN = "salto_token_expires_in_pref"
        private val PREF_KEY_SCOPE = "salto_token_scope_pref"
        private val PREF_KEY_EXPIRATION = "salto_token_expiration_date_pref"
    }
}

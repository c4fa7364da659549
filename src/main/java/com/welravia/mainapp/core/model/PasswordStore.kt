/*
 * Keeps one password in memory and in encrypted shared preferences, with each operation
 * synchronized on the instance. get returns the cached value, or else the encrypted entry, or else
 * the inherited plain-text entry. store and clear both delete the plain-text copy.
 */
package com.welravia.mainapp.core.model

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys
import com.welravia.mainapp.core.utils.applicationContext

class PasswordStore : PrivateStoragePreference<String> {

    companion object {
        private const val PASSWORD_PREF = "password_pref"
    }

    /**
     * Only store sets this and only clear resets it; get never fills it, so reads before any store
     * go to the preferences each time.
     */
    private var cachedPassword: String? = null

    // Kept in the encrypted "secret_shared_prefs" (as CoreModule builds them, without Koin, which
    // login may be restarting); a password an earlier version stored in plain text is still read
    // until the next store() or clear() removes it.
    override val preferences: SharedPreferences
        get() = EncryptedSharedPreferences.create(
            applicationContext,
            "secret_shared_prefs",
            MasterKey.Builder(applicationContext).setKeyGenParameterSpec(MasterKeys.AES256_GCM_SPEC).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * The inherited unencrypted preferences, used only to read and delete a plain-text copy.
     */
    private val plainPreferences: SharedPreferences
        get() = super.preferences

    @Synchronized
    override fun get(): String? {
        val cache = cachedPassword
        return if (cache != null) {
            cachedPassword
        } else preferences.getString(PASSWORD_PREF, null) ?: plainPreferences.getString(PASSWORD_PREF, null)
    }

    @Synchronized
    override fun clear() {
        cachedPassword = null
        preferences.edit().apply {
            remove(PASSWORD_PREF)
            apply()
        }
        // Without this, get's fallback would still return the plain-text password after clear.
        plainPreferences.edit().remove(PASSWORD_PREF).apply()
    }

    @Synchronized
    override fun store(storeItem: String) {
        cachedPassword = storeItem
        preferences.edit().putString(PASSWORD_PREF, storeItem).apply()
        // Removing the plain-text copy leaves the encrypted entry as the only stored one.
        plainPreferences.edit().remove(PASSWORD_PREF).apply()
    }
}

/*
 * Stores one String under a fixed private key. A read returns null when the key is absent, a write
 * replaces the current value, and clear drops the key. The methods are synchronized on the
 * instance.
 */
package com.welravia.mainapp.core.model

class SaltoUserEmailStore : PrivateStoragePreference<String> {
    @Synchronized
    override fun clear() {
        preferences.edit().apply {
            remove(PREF_KEY)
            apply()
        }
    }

    @Synchronized
    override fun get(): String? {
        return preferences.getString(PREF_KEY, null)
    }

    @Synchronized
    override fun store(storeItem: String) {
        preferences.edit().apply {
            putString(PREF_KEY, storeItem)
            apply()
        }
    }


    companion object {
        private val PREF_KEY = "salto_user_email_pref"
    }
}

/*
 * Keeps one optional String under a fixed preferences key. get returns null when nothing is
 * stored, store overwrites the value, and clear removes the key. Each method is synchronized on
 * this instance.
 */
package com.welravia.mainapp.core.model

class ResidentIdUrlStore : PrivateStoragePreference<String> {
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
        const val PREF_KEY = "resident_id_url_pref"
    }
}

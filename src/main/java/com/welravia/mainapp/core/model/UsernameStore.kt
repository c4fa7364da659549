/*
 * Caches one username in memory over the inherited preferences, with each operation synchronized
 * on the instance; store writes through and clear empties both.
 */
package com.welravia.mainapp.core.model

class UsernameStore : PrivateStoragePreference<String> {

    companion object {
        private const val USERNAME_PREF = "username_pref"
    }

    private var cachedUsername: String? = null

    @Synchronized
    override fun get(): String? {
        // When nothing is stored the cache stays null, so each call rereads the preferences.
        return if (cachedUsername == null) {
            cachedUsername = preferences.getString(USERNAME_PREF, null)
            cachedUsername
        } else {
            cachedUsername
        }
    }

    @Synchronized
    override fun clear() {
        cachedUsername = null
        preferences.edit().apply {
            remove(USERNAME_PREF)
            apply()
        }
    }

    @Synchronized
    override fun store(storeItem: String) {
        cachedUsername = storeItem
        preferences.edit().putString(USERNAME_PREF, storeItem).apply()
    }
}

package com.welravia.mainapp.core.model

class PasswordStore : PrivateStoragePreference<String> {

    companion object {
        private const val PASSWORD_PREF = "password_pref"
    }

    private var cachedPassword: String? = null

    /**
     * Returns the cached value if set. Otherwise it reads the preference on every call without
     * filling the cache, so only store() fills it.
     */
    @Synchronized
    override fun get(): String? {
        val cache = cachedPassword
        return if (cache != null) {
            cachedPassword
        } else preferences.getString(PASSWORD_PREF, null)
    }

    @Synchronized
    override fun clear() {
        cachedPassword = null
        preferences.edit().apply {
            remove(PASSWORD_PREF)
            apply()
        }
    }

    @Synchronized
    override fun store(storeItem: String) {
        cachedPassword = storeItem
        preferences.edit().putString(PASSWORD_PREF, storeItem).apply()
    }
}

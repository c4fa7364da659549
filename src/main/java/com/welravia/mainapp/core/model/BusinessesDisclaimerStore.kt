/*
 * Keeps one Boolean flag under a fixed preferences key. get returns false when nothing is stored,
 * store and setDisclaimerAccepted write the same key, and clear removes it so later reads fall
 * back to false.
 */
package com.welravia.mainapp.core.model

class BusinessesDisclaimerStore : DefaultPreference<Boolean> {
    @Synchronized
    override fun clear() {
        preferences.edit().apply {
            remove(PREF_KEY)
            apply()
        }
    }

    @Synchronized
    override fun get(): Boolean {
        return preferences.getBoolean(PREF_KEY, false)
    }

    /**
     * Delegates so that the generic store path and the named setter always write the same key.
     */
    override fun store(value: Boolean) = setDisclaimerAccepted(value)

    @Synchronized
    fun setDisclaimerAccepted(value: Boolean) {
        preferences.edit().apply {
            putBoolean(PREF_KEY, value)
            apply()
        }
    }

    companion object {
        const val PREF_KEY = "businesses_disclaimer_pref"
    }
}

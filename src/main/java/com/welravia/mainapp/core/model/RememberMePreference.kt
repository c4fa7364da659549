/*
 * Keeps a remember-me flag in the default shared preferences with an in-memory cache, synchronized
 * on the instance. get() returns null when nothing is saved, which separates an unset flag from
 * false. Storing null does nothing, and clear() removes both the cached value and the saved key.
 */
package com.welravia.mainapp.core.model

import android.content.SharedPreferences

class RememberMePreference : DefaultPreference<Boolean?> {
    private var rememberMe: Boolean? = null

    override val preferences: SharedPreferences
        get() = DefaultPreference.DefaultPreferenceHelper.getDefaultPreferences(this)

    @Synchronized
    override fun clear() {
        rememberMe = null
        with(preferences.edit()) {
            remove("remember_me_pref")
            apply()
        }
    }

    @Synchronized
    override fun get(): Boolean? {
        if (rememberMe == null) {
            rememberMe = when {
                // contains() is checked first because getBoolean needs a default. A missing key
                // therefore gives null, not false.
                preferences.contains("remember_me_pref") -> preferences.getBoolean("remember_me_pref", false)
                else -> null
            }
        }
        return rememberMe
    }

    override fun store(value: Boolean?) { value?.let { setRememberMe(it) } }

    @Synchronized
    fun setRememberMe(value: Boolean) {
        // The cache is set before the asynchronous apply(), so get() sees the value at once.
        rememberMe = value
        with(preferences.edit()) {
            putBoolean("remember_me_pref", value)
            apply()
        }
    }
}

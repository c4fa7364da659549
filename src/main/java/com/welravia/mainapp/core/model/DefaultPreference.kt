/*
 * Lets a cached value persist in the app's default shared preferences and receive change
 * callbacks. The helper fetches those preferences and registers a listener that forwards each
 * change with a non-null key to the given preference's onSharedPreferenceChanged.
 */
package com.welravia.mainapp.core.model

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.welravia.mainapp.core.utils.applicationContext

interface DefaultPreference<T> : CachedValue<T> {
    val preferences: SharedPreferences
        get() = DefaultPreferenceHelper.getDefaultPreferences(this)

    // Changes are ignored unless an implementation overrides this.
    fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
    }

    object DefaultPreferenceHelper {
        fun <T> getDefaultPreferences(defaultPreference: DefaultPreference<T>): SharedPreferences {
            val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)

            prefs.registerOnSharedPreferenceChangeListener { prefs, key ->
                defaultPreference.onSharedPreferenceChanged(prefs, key ?: return@registerOnSharedPreferenceChangeListener)
            }
            return prefs
        }
    }
}

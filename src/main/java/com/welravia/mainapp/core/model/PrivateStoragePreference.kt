/*
 * Lets a cached value persist in an app-private shared preferences file named private_storage_name
 * and receive change callbacks. Each helper call opens that file in MODE_PRIVATE and registers a
 * listener that forwards changes with non-null keys to the preference's onSharedPreferenceChanged.
 */
package com.welravia.mainapp.core.model

import android.content.Context
import android.content.SharedPreferences
import com.welravia.mainapp.core.utils.applicationContext

interface PrivateStoragePreference<T> : CachedValue<T> {
    val preferences: SharedPreferences
        get() = PrivateStorageHelper.getPrivateStorage(this)

    // Changes are ignored unless an implementation overrides this.
    fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
    }

    object PrivateStorageHelper {
        fun <T> getPrivateStorage(privateStoragePreference: PrivateStoragePreference<T>): SharedPreferences {
            val prefs = applicationContext.getSharedPreferences("private_storage_name", Context.MODE_PRIVATE)

            prefs.registerOnSharedPreferenceChangeListener { prefs, key ->
                privateStoragePreference.onSharedPreferenceChanged(prefs, key ?: return@registerOnSharedPreferenceChangeListener)
            }
            return prefs
        }
    }
}

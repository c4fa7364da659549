package storage

import android.content.Context

/**
 * Values kept per back-end environment (the device id of the DEV and of the production hosts).
 */
object EnvironmentPreferences {
    private const val FILE = "environment_preferences"

    fun devKey() = "device_id_dev"
    fun prodKey() = "device_id_prod"

    fun read(context: Context, key: String): String? =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null)

    fun write(context: Context, value: String, key: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}

// Stand-in for the device id library: gives the id of this device for a requested id type.
package deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

class DeviceIdProvider(private val context: Context?) {

    /** "android_id" (or no type) answers Settings.Secure.ANDROID_ID; any other type a UUID made once and kept. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(type: String?): String? {
        val ctx = context ?: return null
        if (type == null || type == "android_id") {
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)?.let { return it }
        }
        val prefs = ctx.getSharedPreferences("device_id_provider", Context.MODE_PRIVATE)
        val key = type ?: "android_id"
        return prefs.getString(key, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(key, it).apply() }
    }
}

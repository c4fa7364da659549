// Stand-in for the Cynefen SDK's SDK-level errors, initialization exception and key-value store (the app's SharedPreferences).
package com.cynefen.sdk

import android.content.Context
import com.cynefen.sdk.model.CynefenError

class CynefenSDKInitializationException(message: String) : Exception(message)

object CynefenErrors {
    @JvmStatic fun getSdkPassNotFoundInlocalStorage() = CynefenError("Pass not found in local storage", -1002)
    @JvmStatic fun getSdkNotConfiguredForLocalStorage() = CynefenError("SDK is not configured for local storage", -1003)
}

object CynefenSharedPreferences {
    private fun prefs() = CynefenSDK.getInstance().context.getSharedPreferences("cynefen_sdk", Context.MODE_PRIVATE)
    @JvmStatic fun getString(key: String, defaultValue: String?): String? = prefs().getString(key, defaultValue)
    @JvmStatic fun putString(key: String, value: String?) = prefs().edit().putString(key, value).apply()
}

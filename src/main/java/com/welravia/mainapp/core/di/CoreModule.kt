/*
 * Registers core dependencies with Koin. These are the CalendarUtils object, under its own type
 * and as a CalendarProvider, an encrypted preferences instance, and a FileUriHelper built from
 * applicationContext.
 */
package com.welravia.mainapp.core.di

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys
import com.welravia.mainapp.calendar.utils.CalendarProvider
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.FileUriHelper
import com.welravia.mainapp.core.utils.applicationContext
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreModule = module {

    single<CalendarUtils> { CalendarUtils }
    // get<CalendarUtils>() resolves the single above, so both types map to the same object.
    single<CalendarProvider> { get<CalendarUtils>() }

    // As a factory, this builds a new master key and a new preferences instance on every
    // injection.
    factory {
        val masterKey = MasterKey.Builder(androidContext())
            .setKeyGenParameterSpec(MasterKeys.AES256_GCM_SPEC)
            .build()

        // Preference keys use deterministic AES256-SIV so that the same key always encrypts the
        // same way and lookups keep working. Values use AES256-GCM. The cast narrows the returned
        // SharedPreferences, so the definition is registered as EncryptedSharedPreferences.
        EncryptedSharedPreferences.create(
            androidContext(),
            "secret_shared_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }

    single { applicationContext.let { FileUriHelper(it) } }
}

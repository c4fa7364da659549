/*
 * Binds Crashlytics in Koin: a fresh instance lookup per request, one shared CrashReporter.
 */
package com.welravia.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.dsl.module

val crashlyticsModule = module {
    factory { FirebaseCrashlytics.getInstance() }
    single<CrashReporter> { CrashlyticsLogger(crashlytics = get()) }
}

/*
 * Koin module that provides one shared BundleListener. The listener forwards each event name and
 * its optional bundle unchanged to the analytics logger.
 */
package com.welravia.mainapp.core.di

import app.bundle.BundleListener
import android.os.Bundle
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import org.koin.dsl.module

val analyticsModule = module {

    single<BundleListener> {
        object : BundleListener {
            override fun onResult(event: String, bundle: Bundle?) {
                analytics.logAnalyticsEvent(event, bundle)
            }
        }
    }

}

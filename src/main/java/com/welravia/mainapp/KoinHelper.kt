/*
 * Starts the app's global Koin container with every feature module, and can replace it with a new
 * one. initKoin limits Koin's logging to errors, registers the given context as the Android
 * context, and loads all modules as one list. Some modules are shared values, while others come
 * from get functions that build a new module on each call. Koin keeps a single global container,
 * so calling initKoin again without stopping the old one fails; restartKoin handles that order.
 */
package com.welravia.mainapp

import android.content.Context
import com.welravia.authorization.di.oauthModule
import com.welravia.crashlytics.crashlyticsModule
import com.welravia.mainapp.accesscontrol.base.di.accessControlModule
import com.welravia.mainapp.accesscontrol.cynefen.di.cynefenModule
import com.welravia.mainapp.accesscontrol.salto.di.saltoModule
import com.welravia.mainapp.accesscontrol.tlj.di.getTljModule
import com.welravia.mainapp.amenity.di.getAmenityReservationsModule
import com.welravia.mainapp.betaflag.di.getBetaModule
import com.welravia.mainapp.buildingdirectory.di.getBuildingDirectoryModule
import com.welravia.mainapp.buildings.di.buildingModule
import com.welravia.mainapp.bulletinboard.di.bulletinBoardModule
import com.welravia.mainapp.calendar.di.calendarModule
import com.welravia.mainapp.contentcreator.di.getAnnouncementsModule
import com.welravia.mainapp.core.di.analyticsModule
import com.welravia.mainapp.core.di.coreModule
import com.welravia.mainapp.home.di.homeModule
import com.welravia.mainapp.instructions.di.frontDeskInstructionsModule
import com.welravia.mainapp.network.di.getBlobServiceModule
import com.welravia.mainapp.network.di.getNetworkToolsModule
import com.welravia.mainapp.payments.di.paymentsModule
import com.welravia.mainapp.profile.di.notificationPreferencesModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level

@Suppress("unused")
object KoinHelper {
    fun initKoin(appContext: Context) {
        startKoin {
            // Level.ERROR hides Koin's info and debug output, so only errors are logged.
            androidLogger(Level.ERROR)
            androidContext(appContext)
            // All modules load together, so a definition may use types declared in a later module
            // in the list. Dependencies are resolved only when an instance is first requested, so
            // the order here does not control creation order.
            modules(
                listOf(
                    getNetworkToolsModule(),
                    oauthModule,
                    coreModule,
                    getBlobServiceModule(),
                    analyticsModule,
                    crashlyticsModule,
                    getBetaModule(),
                    accessControlModule,
                    cynefenModule,
                    saltoModule,
                    getTljModule(),
                    buildingModule,
                    bulletinBoardModule,
                    getAmenityReservationsModule(),
                    getAnnouncementsModule(),
                    notificationPreferencesModule,
                    paymentsModule,
                    calendarModule,
                    homeModule,
                    getBuildingDirectoryModule(),
                    frontDeskInstructionsModule
                )
            )
        }
    }

    /**
     * Stopping first discards every single instance held by the old container. After the restart,
     * each singleton, such as the access control repository, is created again on its next request.
     */
    fun restartKoin(appContext: Context) {
        stopKoin()
        initKoin(appContext)
    }
}

/*
 * Registers a Koin module that builds the two calendar repositories as singletons, each wired to
 * BLClient's API service, the CalendarRepository object, the BetaFlagsStore resolved from Koin and
 * its own BaseRepository.
 */
package com.welravia.mainapp.calendar.di

import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.calendar.model.CalendarCategoryRepository
import com.welravia.mainapp.calendar.model.CalendarEventRepository
import com.welravia.mainapp.calendar.model.CalendarRepository
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.network.BLClient
import org.koin.dsl.module

val calendarModule = module {
    single {
        CalendarCategoryRepository(
            BLClient.apiService,
            CalendarRepository,
            get<BetaFlagsStore>(),
            BaseRepository()
        )
    }
    // BetaFlagsStore is the only dependency resolved through get, so it must be defined in another
    // loaded module before either repository is first requested.
    single {
        CalendarEventRepository(
            BLClient.apiService,
            CalendarRepository,
            get<BetaFlagsStore>(),
            CalendarUtils,
            BaseRepository()
        )
    }
}

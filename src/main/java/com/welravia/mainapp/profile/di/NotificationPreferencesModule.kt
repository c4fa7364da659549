/*
 * Registers a Koin module that supplies one shared NotificationPreferencesRepository, built from
 * the network client's API service and a fresh BaseRepository.
 */
package com.welravia.mainapp.profile.di

import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.profile.model.NotificationPreferencesRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val notificationPreferencesModule : Module = module {
    single { NotificationPreferencesRepository(BLClient.apiService, BaseRepository()) }
}

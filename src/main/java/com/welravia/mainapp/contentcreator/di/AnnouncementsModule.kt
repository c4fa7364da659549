/*
 * Koin module that registers AnnouncementsRepository as a single instance, built from
 * BLClient.apiService and a new BaseRepository, exposed through getAnnouncementsModule.
 */
package com.welravia.mainapp.contentcreator.di

import com.welravia.mainapp.contentcreator.model.AnnouncementsRepository
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.network.BLClient
import org.koin.core.module.Module
import org.koin.dsl.module

private val announcementsModule = module {
    // Because this is a single, every get() for AnnouncementsRepository receives the same instance
    // and BaseRepository.
    single {
        AnnouncementsRepository(
            contentCreatorWebService = BLClient.apiService,
            baseRepositoryDelegate = BaseRepository());
    }
}
fun getAnnouncementsModule(): Module = announcementsModule

/*
 * Declares a Koin module providing one shared BuildingDirectoryRepository, wired to the API
 * service, the building repository and the beta flag store.
 */
package com.welravia.mainapp.buildingdirectory.di

import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryRepository
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.network.BLClient
import org.koin.dsl.module

private val buildingDirectoryModule = module {
    single {
        BuildingDirectoryRepository(
                BLClient.apiService,
                BuildingRepository.instance,
                betaRepository = get<BetaFlagsStore>(),
                baseRepositoryDelegate = BaseRepository()
        )
    }
}

fun getBuildingDirectoryModule() = buildingDirectoryModule

/*
 * Registers Koin singletons for the front desk instructions layer: a web service built from a
 * qualified Retrofit instance, and two repositories that share the static API client, the old
 * front desk repository object and the beta flags store. Each single is created once, on first
 * request.
 */
package com.welravia.mainapp.instructions.di

import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsRepository
import com.welravia.mainapp.instructions.model.FrontDeskRepositoryOld
import com.welravia.mainapp.network.BLClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsWebService

val frontDeskInstructionsModule: Module = module {

    single<FrontDeskInstructionsWebService> {
        // Needs a Retrofit registered under this exact name, or Koin fails when this single is
        // first resolved.
        val retrofit = get<Retrofit>(named("retrofit_blob_service_qualifier_name"))
        retrofit.create(FrontDeskInstructionsWebService::class.java)
    }

    single<FrontDeskInstructionTypesRepository> {
        FrontDeskInstructionTypesRepository(
            apiService = BLClient.apiService,
            frontDeskRepositoryOld = FrontDeskRepositoryOld,
            betaRepository = get<BetaFlagsStore>(),
            baseRepositoryDelegate = BaseRepository()
        )
    }

    single<FrontDeskInstructionsRepository> {
        // Its blob web service comes from the single above, found by type; each repository gets
        // its own BaseRepository.
        FrontDeskInstructionsRepository(
            apiService = BLClient.apiService,
            frontDeskInstructionsBlobWebService = get(),
            frontDeskRepositoryOld = FrontDeskRepositoryOld,
            betaRepository = get<BetaFlagsStore>(),
            baseRepositoryDelegate = BaseRepository()
        )
    }
}

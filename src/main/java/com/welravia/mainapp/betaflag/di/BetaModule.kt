/*
 * Declares a Koin module providing one shared BetaFlagsStore, backed by BetaRepositoryImpl.
 */
package com.welravia.mainapp.betaflag.di

import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.betaflag.model.BetaRepositoryImpl
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.network.BLClient
import org.koin.dsl.module

private val betaModule = module {
    // Built once, on first request, then reused for every later lookup.
    single<BetaFlagsStore> {
        BetaRepositoryImpl(
                BLClient.instance.apiService,
                BaseRepository()
        )
    }
}

fun getBetaModule() = betaModule

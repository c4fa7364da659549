/*
 * Registers a Koin module that provides one shared ApplicationVersionControlRepository, built on
 * the API service from BLClient.
 */
package com.welravia.mainapp.home.di

import com.welravia.mainapp.home.model.ApplicationVersionControlRepository
import com.welravia.mainapp.network.BLClient
import org.koin.core.module.Module
import org.koin.dsl.module

val homeModule: Module = module {
    single {
        ApplicationVersionControlRepository(BLClient.apiService)
    }
}

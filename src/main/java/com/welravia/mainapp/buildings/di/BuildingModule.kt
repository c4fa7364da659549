/*
 * Registers the shared BuildingRepository instance as a Koin singleton.
 */
package com.welravia.mainapp.buildings.di

import com.welravia.mainapp.buildings.model.BuildingRepository
import org.koin.dsl.module

val buildingModule = module {

    single { BuildingRepository.instance }

}

/*
 * Declares the Koin bindings for the amenity and reservation features and hands them out through
 * one shared module value. Analytics and repositories are singletons built on first request, each
 * repository getting the BLClient API service and its own new BaseRepository; each bare get() is
 * filled by Koin from another binding matching that parameter's type.
 */
package com.welravia.mainapp.amenity.di

import app.bundle.AmenityReservationsAnalytics
import app.bundle.AmenityReservationsAnalyticsImpl
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.amenity.model.AmenityRepositoryV2
import com.welravia.mainapp.amenity.model.ReservationsRepository
import com.welravia.mainapp.amenity.model.ReservationsRepositoryV2
import com.welravia.mainapp.core.model.BaseRepository
import com.welravia.mainapp.network.BLClient
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import org.koin.core.module.Module
import org.koin.dsl.module

fun getAmenityReservationsModule(): Module {
    return amenityReservationsModule
}

private val amenityReservationsModule = module {
    single<AmenityReservationsAnalytics> {
        AmenityReservationsAnalyticsImpl(get())
    }

    single {
        AmenityRepositoryV2(BLClient.apiService, BaseRepository())
    }

    single {
        AmenityRepository(BLClient.apiService, get(), get(), BaseRepository())
    }

    single {
        ReservationsRepositoryV2(BLClient.apiService, BaseRepository())
    }

    single {
        ReservationsRepository(BLClient.apiService, BaseRepository(), get())
    }

    // The cast registers the UnitLookupRepository object under the UnitLookupRepository2 type;
    // factory reruns per request but yields that same object.
    factory {
        UnitLookupRepository as UnitLookupRepository2
    }
}

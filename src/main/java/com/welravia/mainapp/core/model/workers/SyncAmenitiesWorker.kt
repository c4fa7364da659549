/*
 * Syncs amenity and reservation data into the local Realm database, but only when the current
 * building has either an amenity reservations module or its dev variant. fetchResult reads one
 * beta-flag value first. When it is true, amenities are synced and then reservations, and the two
 * outcomes are combined. When it is false, stored reservation data is cleared and a default status
 * is returned. Each sync step merges its fetched list inside a Realm transaction, and any error
 * calls updateModuleStatus(true) before it becomes an unsuccessful result. The class's simple name
 * serves both as the request tag and as resultKey.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.welravia.mainapp.amenity.model.AmenityBooking
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.amenity.model.ReservationsRepository
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.core.model.ResultWithError
import com.welravia.mainapp.core.model.StatusResource
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import io.realm.Realm
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get

class SyncAmenitiesWorker(appContext: Context, workerParams: WorkerParameters) : BaseSyncResultWorker(appContext, workerParams), KoinComponent {
    private val amenityRepository: AmenityRepository = get()
    private val reservationsRepository: ReservationsRepository = get()
    private val betaFlagRepository: BetaFlagsStore = get()
    private val occupantRepository: UnitLookupRepository2 = get()

    override val resultKey: String
        get() = tag

    override fun shouldFetch(): Boolean {
        // A null building gives false. The elvis operator binds tighter than ||, so each `?:
        // false` guards its own module check, and either module type is enough.
        return BuildingRepository.building.let {
            it?.hasModuleOfType(Module.Type.AMENITY_RESERVATIONS) ?: false
                    || it?.hasModuleOfType(Module.Type.DEV_AMENITY_RESERVATIONS) ?: false
        }
    }

    override fun fetchResult(): Single<LoadResult> =
        betaFlagRepository.betaFlagE.firstOrError().flatMap { isInBeta ->
            if (isInBeta) {
                // syncAmenities never errors because it ends in onErrorReturn, so reservations are
                // synced even after an amenity failure. A failed amenity result wins over the
                // reservation status; a successful one defers to it.
                syncAmenities()
                    .flatMap { amenities -> syncReservations().map { if (amenities.successful) it else amenities } }
            } else {
                // Outside beta no network call is made. Local reservation data is deleted and the
                // amenity Realm is configured before a default StatusResource is returned.
                reservationsRepository.deleteAllReservationData()
                amenityRepository.configureRealm()
                Single.just(StatusResource())
            }
        }

    private fun syncAmenities(): Single<ResultWithError> {
        return amenityRepository
            .syncAmenities()
            .map { amenities ->
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { amenityRepository.mergeAmenities(amenities, it) }
                }
                ResultWithError()
            }
            .doOnError { amenityRepository.updateModuleStatus(true) }
            .onErrorReturn { ResultWithError(false, it) }
    }

    private fun syncReservations(): Single<StatusResource> {
        // Reservations are only fetched for residents
        val upcomingReservationsObs: Single<List<AmenityBooking>> =
            occupantRepository.occupant?.let {
                // A null occupant and a non-resident both fall through to an empty list. That
                // empty list is still passed to mergeReservations below.
                if (it.isResident) reservationsRepository.fetchUpcomingReservations()
                else null
            } ?: Single.just(emptyList())
        return upcomingReservationsObs
            .map { reservations ->
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        reservationsRepository.mergeReservations(reservations, it)
                    }
                }
                StatusResource()
            }
            .doOnError { amenityRepository.updateModuleStatus(true) }
            .onErrorReturn { StatusResource(false, it) }
    }

    companion object {
        val tag: String = SyncAmenitiesWorker::class.java.getSimpleName()

        fun createRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncAmenitiesWorker::class.java)
                .setConstraints(
                    Constraints
                        .Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag(tag)
                .build()
        }
    }
}

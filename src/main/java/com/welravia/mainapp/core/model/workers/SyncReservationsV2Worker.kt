/*
 * Syncs amenity reservations for the current occupant and saves them to the default Realm.
 * shouldFetch answers true when the building has either the AMENITY_RESERVATIONS or the
 * DEV_AMENITY_RESERVATIONS module. fetchResult asks the repository only when the occupant is a
 * resident; otherwise it starts from an empty list, which then goes through the same wrapping and
 * saving steps as fetched reservations. Errors become an unsuccessful AmenitiesResult2, set
 * reservations enabled and skip the save.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.welravia.mainapp.amenity.model.AmenityCalendarEvent
import com.welravia.mainapp.amenity.model.ReservationsRepositoryV2
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.AmenitiesResult2
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import io.reactivex.Single
import io.realm.Realm
import org.koin.core.KoinComponent
import org.koin.core.get

class SyncReservationsV2Worker(
    appContext: Context,
    workerParams: WorkerParameters,
) : BaseSyncResultWorker(appContext, workerParams), KoinComponent {

    private val reservationsRepository: ReservationsRepositoryV2 = get()

    private val unitLookupRepository: UnitLookupRepository2 = get()

    override val resultKey: String
        get() = simpleClassName

    override fun shouldFetch(): Boolean {
        val building = BuildingRepository.instance.getBuilding()
        return building?.hasModuleOfType(Module.Type.AMENITY_RESERVATIONS) == true ||
            BuildingRepository.instance.getBuilding()?.hasModuleOfType(Module.Type.DEV_AMENITY_RESERVATIONS) == true
    }

    override fun fetchResult(): Single<LoadResult> {
        // The occupant is read when fetchResult is called, not when the Single is subscribed, so a
        // change of occupant after this call is not seen by this run.
        val occupant = unitLookupRepository.getCurrentOccupant()

        // A null occupant and isResident false both give false; for example, with no occupant no
        // request is made and the result holds an empty list.
        return (occupant?.isResident == true)
            .let { shouldSyncReservations ->
                if (shouldSyncReservations) {
                    reservationsRepository.fetchReservations()
                } else {
                    Single.just(emptyList<AmenityCalendarEvent>())
                }
            }
            .map { reservations -> AmenitiesResult2(amenities = reservations) }
            .onErrorReturn { AmenitiesResult2(error = it, successful = false) }
            .map { syncResult ->

                if (!syncResult.successful) {
                    // Runs on any failure, so a network error still leaves reservations enabled.
                    reservationsRepository.setReservationsEnabled(true)
                }

                if (syncResult.successful && syncResult.amenities != null) {
                    // use closes the Realm once the transaction ends; if saveReservations throws,
                    // the write is cancelled and the Single fails, because the onErrorReturn above
                    // sits upstream of this map.
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction {
                            reservationsRepository.saveReservations(syncResult.amenities, realm)
                        }
                    }
                }

                syncResult
            }
    }

    companion object {
        private val simpleClassName: String = SyncReservationsV2Worker::class.java.simpleName

        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<SyncReservationsV2Worker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(workTag)
                .build()
        }

        val workTag: String
            get() = simpleClassName
    }
}

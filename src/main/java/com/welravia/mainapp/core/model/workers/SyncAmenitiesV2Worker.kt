/*
 * Syncs amenities through the BaseSyncResultWorker hooks: shouldFetch gates the run on the
 * building's modules, and fetchResult wraps the fetch in an AmenitiesResult. A fetch error becomes
 * an unsuccessful result instead of an error signal. Only a successful result that has a list is
 * written to Realm, in one transaction.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.welravia.mainapp.amenity.model.AmenityRepositoryV2
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.AmenitiesResult
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.modules.model.Module
import io.reactivex.Single
import io.realm.Realm
import org.koin.core.KoinComponent
import org.koin.core.get

class SyncAmenitiesV2Worker(appContext: Context, workerParams: WorkerParameters) :
    BaseSyncResultWorker(appContext, workerParams), KoinComponent {

    private val amenityRepository: AmenityRepositoryV2 = get()

    /**
     * The result key is the class simple name, the same value as workName.
     */
    override val resultKey: String
        get() = tag

    override fun shouldFetch(): Boolean {
        // Elvis binds tighter than ||, so this is true if the building has either module type. For
        // example, a building with only DEV_AMENITY_RESERVATIONS gives false || true, which is
        // true. No building gives false.
        return BuildingRepository.getBuilding()?.hasModuleOfType(Module.Type.AMENITY_RESERVATIONS)
            ?: false || BuildingRepository.getBuilding()?.hasModuleOfType(Module.Type.DEV_AMENITY_RESERVATIONS) ?: false
    }

    override fun fetchResult(): Single<LoadResult> {
        return amenityRepository.fetchAmenities()
            .map { AmenitiesResult(it) }
            .onErrorReturn { AmenitiesResult(successful = false, error = it) }
            .map {
                if (!it.successful) {
                    amenityRepository.setAmenityReservationsEnabled(true);
                }

                val amenities = it.amenities
                // An empty list still counts as a result here and is saved.
                if (it.successful && amenities != null) {
                    Realm.getDefaultInstance().use { db ->
                        db.executeTransaction { localDb ->
                            amenityRepository.saveAmenities(amenities, localDb)
                        }
                    }
                }

                // The result is passed on whether or not it was saved, so the base worker also
                // sees failures.
                return@map it
            }
    }

    companion object {
        private val tag = SyncAmenitiesV2Worker::class.java.simpleName

        /**
         * This request also needs a connected network and is tagged with the class simple name.
         */
        fun buildRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncAmenitiesV2Worker::class.java)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                ).addTag(workName).build()
        }

        val workName: String
            get() = tag
    }
}

/*
 * Syncs local offers for buildings that have the LOCAL_OFFERS module, wrapping fetched offers in a
 * ServicesAndOffersResult and turning any error into an unsuccessful result that carries it.
 * Successful offers are saved to the default Realm together with the stored building's
 * coordinates, and a failed sync sets the offers notified flag. createRequest builds a one-time
 * request that needs a network connection, tagged with the same string used as the result key.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.core.model.ServicesAndOffersResult
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import io.realm.Realm
import io.reactivex.Single

class SyncOffersWorker(appContext: Context, workerParams: WorkerParameters) : BaseSyncResultWorker(appContext, workerParams) {

    override val resultKey: String get() = getTag()

    /**
     * Returns false when no building is stored or when the stored building lacks the LOCAL_OFFERS
     * module.
     */
    override fun shouldFetch(): Boolean {
        val buildingRepository = BuildingRepository.instance

        val building = buildingRepository.getBuilding()
        return building != null && building.hasModuleOfType(Module.Type.LOCAL_OFFERS)
    }

    override fun fetchResult(): Single<LoadResult> {
        val servicesRepository = ServicesAndOffersRepository.instance

        return servicesRepository.fetchOffers()
                .map { ServicesAndOffersResult(services = it) }
                .onErrorReturn { ServicesAndOffersResult(successful = false, error = it) }
                .map { offersSyncResult ->
                    if (!offersSyncResult.successful) {
                        ServicesAndOffersRepository.instance.setOffersNotified(true)
                    }

                    // A successful result whose services are null writes nothing; use closes the
                    // Realm after the transaction ends.
                    if (offersSyncResult.successful && offersSyncResult.services != null) {
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction { instance ->
                                val buildingLatLng = BuildingRepository.instance.getBuilding()?.coordinates

                                // buildingLatLng is null when no building is stored at save time; the
                                // building is read again here rather than reused from shouldFetch.
                                servicesRepository.saveOffers(buildingLatLng, offersSyncResult.services, instance)
                            }
                        }
                    }

                    offersSyncResult
                }
    }

    companion object {
        private val TAG: String = SyncOffersWorker::class.java.simpleName

        fun getTag() = TAG

        fun createRequest() = OneTimeWorkRequestBuilder<SyncOffersWorker>()
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .addTag(getTag())
                .build()
    }
}

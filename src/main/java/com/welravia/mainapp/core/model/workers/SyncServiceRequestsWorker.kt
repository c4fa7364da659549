/*
 * Fetches service requests and service offers together, but only when the current building has a
 * services module, and saves them to Realm only when both fetches succeed. shouldFetch is the
 * gate, and fetchResult does the network calls and the write. Any failure is turned into an
 * unsuccessful result and sets the repository's sync-failed flag rather than raising an error.
 * buildRequest makes a one-time request that needs a network connection and is tagged with the
 * class's simple name.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.core.model.ServicesAndOffersResult2
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import io.realm.Realm
import io.reactivex.Single

class SyncServiceRequestsWorker(appContext: Context, workerParams: WorkerParameters): BaseSyncResultWorker(appContext, workerParams) {
    /**
     * The result key and the work tag are the same string, the class's simple name.
     */
    override val resultKey: String get() = TAG

    override fun shouldFetch(): Boolean {
        // With no building there is nothing to fetch, so the check returns false before looking at
        // modules.
        val building = BuildingRepository.getBuilding() ?: return false
        return building.hasModuleOfType(Module.Type.SERVICES)
    }

    override fun fetchResult(): Single<LoadResult> {
        val serviceRequestsSingle = ServicesAndOffersRepository.fetchServiceRequests()
        val serviceOffersSingle = ServicesAndOffersRepository.fetchServiceOffers()

        // zip emits only when both singles succeed; if either fails, onErrorReturn replaces the
        // error with a failed result that carries the throwable.
        return Single.zip(serviceRequestsSingle, serviceOffersSingle) { services, offers ->
            ServicesAndOffersResult2(services, offers)
        }.onErrorReturn {
            ServicesAndOffersResult2(successful = false, error = it)
        }.map { result ->
            var loadResult: LoadResult = result
            if (!result.successful) {
                // Only failure is recorded here; a successful result does not clear the flag.
                ServicesAndOffersRepository.setSyncFailed(true)
            }
            val updatedForms = result.offers
            val responses = result.services
            // Only a complete, successful fetch is written to the database
            if (result.successful && updatedForms != null && responses != null) {
                // use closes the Realm instance once the transaction ends, even when it throws.
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // The merge and the save share one transaction, so the merged forms and
                        // the responses are written together or not at all.
                        val merged = ServicesAndOffersRepository.mergeServiceForms(updatedForms, it)
                        ServicesAndOffersRepository.saveSyncResults(merged, responses, it)
                    }
                }
            }
            // The result is returned whether or not it was saved, so callers can read its success
            // flag and error.
            loadResult
        }
    }

    companion object {

        private val TAG = SyncServiceRequestsWorker::class.java.simpleName

        fun getTag(): String = TAG

        fun buildRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncServiceRequestsWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .addTag(getTag())
                    .build()
        }

    }

}

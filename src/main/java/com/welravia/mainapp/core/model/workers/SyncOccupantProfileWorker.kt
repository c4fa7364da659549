/*
 * Syncs the occupant account for buildings that have the services module, turning any fetch
 * failure into a result instead of an error. A successful account is written to the default Realm
 * in one transaction, and a failed sync sets the occupant-profile notified flag on the services
 * repository. The tag is both the result key and the tag on the request from createRequest, so the
 * scheduled work and its result share one name.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.core.model.ServicesResult
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import io.realm.Realm
import io.reactivex.Single

class SyncOccupantProfileWorker(appContext: Context, workerParams: WorkerParameters) : BaseSyncResultWorker(appContext, workerParams) {

    override val resultKey: String get() = getTag()

    /**
     * Skips the fetch when no building is stored or when the stored building lacks the SERVICES
     * module; the building is looked up from the repository on each call.
     */
    override fun shouldFetch(): Boolean {
        val buildingRepository = BuildingRepository.instance

        val building = buildingRepository.getBuilding()
        return building != null && building.hasModuleOfType(Module.Type.SERVICES)
    }

    override fun fetchResult(): Single<LoadResult> {
        val servicesRepository = ServicesAndOffersRepository.instance

        // The second map runs after onErrorReturn, so it sees failures as well as successes: a 500
        // response reaches it with successful = false and sets the notified flag, while a 404
        // arrives as successful and does not.
        return servicesRepository.fetchOccupantAccount()
                .map { ServicesResult(service = it) }
                .onErrorReturn { exception ->
                    val errorResponse = exception as? RetrofitException

                    // Only RetrofitExceptions carry their error; a 404 counts as a successful sync
                    errorResponse?.let {
                        if (it.errorCode == 404) ServicesResult(successful = true, error = it)
                        else ServicesResult(successful = false, error = it)
                    } ?: ServicesResult(successful = false)
                }
                .map { occupantProfileSyncResult ->
                    if (!occupantProfileSyncResult.successful) {
                        ServicesAndOffersRepository.instance.setOccupantProfileNotified(true)
                    }

                    // Saving needs both success and a non-null service, so a 404 result is saved
                    // only if its service is non-null; use closes the Realm once the transaction
                    // has committed or been cancelled.
                    if (occupantProfileSyncResult.successful && occupantProfileSyncResult.service != null) {
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction { instance ->
                                servicesRepository.saveOccupantAccount(occupantProfileSyncResult.service, instance)
                            }
                        }
                    }

                    occupantProfileSyncResult
                }
    }

    companion object {
        private val TAG: String = SyncOccupantProfileWorker::class.java.simpleName

        fun getTag() = TAG

        fun createRequest() = OneTimeWorkRequestBuilder<SyncOccupantProfileWorker>()
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .addTag(getTag())
                .build()
    }
}

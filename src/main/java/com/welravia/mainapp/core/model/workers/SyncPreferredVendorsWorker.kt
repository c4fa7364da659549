/*
 * Fetches the building's preferred vendors and, when the fetch works, stores them in the default
 * Realm before returning the result as a LoadResult. shouldFetch only answers true when a current
 * building exists and has the LOCAL_BUSINESSES module. fetchResult turns any fetch error into an
 * unsuccessful ServicesResource, so the last map always runs and sees either services or an error.
 * createWorkRequest builds a one-time request that waits for a network connection and is tagged
 * with the class's simple name.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.core.model.ServicesResource
import com.welravia.mainapp.modules.model.Module
import com.welravia.mainapp.servicesandoffers.model.ServicesAndOffersRepository
import io.reactivex.Single
import io.realm.Realm

class SyncPreferredVendorsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : BaseSyncResultWorker(appContext, workerParams) {

    override val resultKey: String
        get() = simpleClassName

    override fun shouldFetch(): Boolean {
        val currentBuilding = BuildingRepository.instance.getBuilding()
        return currentBuilding != null && currentBuilding.hasModuleOfType(Module.Type.LOCAL_BUSINESSES)
    }

    /**
     * onErrorReturn sits before the last map, so an exception thrown there by saveServices or by
     * Realm is not caught and still fails the Single.
     */
    override fun fetchResult(): Single<LoadResult> {
        return ServicesAndOffersRepository.instance.fetchPropertyProviders()
            .map { ServicesResource(services = it) }
            .onErrorReturn { ServicesResource(error = it, successful = false) }
            .map { preferredVendorsSyncResult ->

                if (!preferredVendorsSyncResult.successful) {
                    // Every failed fetch sets vendors enabled to true, whatever state they had
                    // before.
                    ServicesAndOffersRepository.instance.setVendorsEnabled(true)
                }

                if (preferredVendorsSyncResult.successful && preferredVendorsSyncResult.services != null) {
                    // use closes the Realm instance after the transaction, and executeTransaction
                    // cancels the write if saveServices throws, so nothing from a failed save is
                    // committed.
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction {
                            ServicesAndOffersRepository.instance.saveServices(preferredVendorsSyncResult.services, realm)
                        }
                    }
                }

                preferredVendorsSyncResult
            }
    }

    companion object {
        private val simpleClassName: String = SyncPreferredVendorsWorker::class.java.simpleName
        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<SyncPreferredVendorsWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(workTag)
                .build()
        }

        val workTag: String
            get() = simpleClassName
    }
}

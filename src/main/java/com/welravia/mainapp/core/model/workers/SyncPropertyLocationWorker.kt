/*
 * Syncs the property location only when the first value of betaFlagA is true, and otherwise
 * finishes at once with the object imported as SkipSyncResult. Both repositories are resolved from
 * Koin when the worker is constructed. syncPropertyLocation wraps the fetched building or its
 * error in a BuildingResource. After a failure it makes building contacts visible, and after a
 * success with a non-null building it writes that building into the default Realm in one
 * transaction. shouldFetch places no condition on the sync.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryRepository
import com.welravia.mainapp.core.model.BuildingResource
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.core.model.DefaultSettings.INSTANCE as SkipSyncResult
import io.reactivex.Single
import io.realm.Realm
import org.koin.core.KoinComponent
import org.koin.core.get

class SyncPropertyLocationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : BaseSyncResultWorker(appContext, workerParams), KoinComponent {

    /**
     * get() resolves from Koin while the worker is being built, so a missing definition throws
     * here, before any work runs.
     */
    private val betaFlagRepository: BetaFlagsStore = get()

    private val buildingDirectoryRepository: BuildingDirectoryRepository = get()

    override val resultKey: String
        get() = simpleClassName

    override fun shouldFetch(): Boolean {
        return true
    }

    override fun fetchResult(): Single<LoadResult> {
        // firstOrError takes only the current flag value and then stops listening; a stream that
        // completes without a value gives a NoSuchElementException, which this method does not
        // turn into a result.
        return betaFlagRepository.betaFlagA.firstOrError()
            .flatMap { isInBeta: Boolean ->
                if (isInBeta) {
                    syncPropertyLocation()
                } else {
                    Single.just(SkipSyncResult)
                }
            }
    }

    private fun syncPropertyLocation(): Single<BuildingResource> {
        return buildingDirectoryRepository
            .getPropertyLocationStream()
            .map { BuildingResource(building = it) }
            .onErrorReturn { BuildingResource(error = it, successful = false) }
            .map { propertyLocationSyncResult ->

                val successful = propertyLocationSyncResult.successful
                if (!successful) {
                    // Any failed fetch makes building contacts visible, whatever their state was
                    // before.
                    buildingDirectoryRepository.setBuildingContactsVisible(true)
                }

                val propertyLocation = propertyLocationSyncResult.building
                if (successful && propertyLocation != null) {
                    // This realm is the one closed by use; the transaction runs on it and is
                    // cancelled if syncPropertyLocation throws.
                    val realm = Realm.getDefaultInstance()
                    realm.use {
                        realm.executeTransaction {
                            buildingDirectoryRepository.syncPropertyLocation(propertyLocation, realm)
                        }
                    }
                }

                propertyLocationSyncResult
            }
    }

    companion object {
        private val simpleClassName: String = SyncPropertyLocationWorker::class.java.simpleName

        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<SyncPropertyLocationWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(workTag)
                .build()
        }

        val workTag: String
            get() = simpleClassName
    }
}

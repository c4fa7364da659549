/*
 * Background sync job that downloads remote event logs and merges them into the local Realm
 * database. It is packaged as a one-time WorkManager request that waits for a network connection.
 * It plugs into BaseSyncResultWorker by supplying a result key, a fetch guard and a Single that
 * yields an EventLogResult. Fetch errors become a failed result rather than an error signal.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.EventLogResult
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.eventlog.model.EventLogRepository
import io.realm.Realm
import io.reactivex.Single

class SyncEventLogsWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseSyncResultWorker(appContext, workerParams) {

    companion object {
        private val TAG: String = SyncEventLogsWorker::class.java.simpleName

        fun createRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequestBuilder<SyncEventLogsWorker>()
                .setConstraints(constraints)
                .addTag(getTag())
                .build()
        }

        fun getTag(): String {
            return TAG
        }
    }

    override val resultKey: String get() {
        return TAG
    }

    override fun shouldFetch(): Boolean {
        val currentBuilding = BuildingRepository.getBuilding()
        // Syncs only when a current building exists and that building has the delivery module;
        // with a null building there is nothing to sync.
        return currentBuilding != null && currentBuilding.hasDeliveryModule()
    }

    override fun fetchResult(): Single<LoadResult> {

        return EventLogRepository.fetchRemoteEventLogs()
            .map { EventLogResult(events = it) }
            .onErrorReturn { EventLogResult(successful = false, error = it) }
            .map { syncResult ->
                if (!syncResult.successful) {
                    // On failure the repository is asked to refresh its events, and the failed
                    // result still flows on unchanged.
                    EventLogRepository.refreshEvents(true)
                }

                if (syncResult.successful && syncResult.events != null) {
                    // Merges inside one transaction on the default Realm instance, and use closes
                    // that instance even if the merge throws.
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { transactionRealm ->
                            EventLogRepository.mergeEventLogs(syncResult.events, transactionRealm)
                        }
                    }
                }
                syncResult
            }

    }

}

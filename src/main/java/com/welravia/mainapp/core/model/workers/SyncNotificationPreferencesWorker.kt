/*
 * Background sync job that downloads the current occupant's notification preferences and merges
 * them into the local Realm database. It is scheduled as a one-time WorkManager request that needs
 * a network connection. Both repositories are taken from Koin when the worker is built. A download
 * error is caught and emitted as an unsuccessful ProfileResult, so the returned Single does not
 * fail at that step.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.core.model.ProfileResult
import com.welravia.mainapp.profile.model.NotificationPreferencesRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import io.realm.Realm
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get

class SyncNotificationPreferencesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : BaseSyncResultWorker(appContext, workerParams), KoinComponent {

    companion object {
        private val TAG: String = SyncNotificationPreferencesWorker::class.java.simpleName

        fun createRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequestBuilder<SyncNotificationPreferencesWorker>()
                .setConstraints(constraints)
                .addTag(getTag())
                .build()
        }

        fun getTag(): String {
            return TAG
        }
    }

    private val preferencesRepository: NotificationPreferencesRepository = get()
    private val occupantRepository: UnitLookupRepository2 = get()

    override val resultKey: String get() {
        return TAG
    }

    override fun shouldFetch(): Boolean {
        val currentOccupant = occupantRepository.getCurrentOccupant()
        // Skips the sync when there is no current occupant or when the occupant is restricted.
        return currentOccupant != null && currentOccupant.isRestricted.not()
    }

    override fun fetchResult(): Single<LoadResult> {
        return preferencesRepository.getRemoteNotificationPreferences()
            .map { ProfileResult(it) }
            .onErrorReturn { ProfileResult(successful = false, error = it) }
            .map { syncResult ->
                if (syncResult.successful && syncResult.profile != null) {
                    // The merge runs in a single transaction on the default Realm instance, and
                    // use closes that instance afterwards, even on an exception.
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { transactionRealm ->
                            preferencesRepository.mergeNotificationPreferences(
                                syncResult.profile, transactionRealm
                            )
                        }
                    }
                }
                // The result is passed on whether or not anything was merged, so callers of
                // fetchResult receive failures as well.
                syncResult
            }
    }
}

/*
 * Runs a WorkManager job that calls the repository's updateRemoteNotificationPreferences and
 * always ends as succeeded; buildRequest makes the one-time request that waits for a network
 * connection and carries the class name as tag.
 */
package com.welravia.mainapp.profile.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get

class UpdateNotificationPreferencesWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved from Koin when the worker is constructed, so the module must be loaded before
     * WorkManager creates it.
     */
    private val notificationPreferencesRepository: NotificationPreferencesRepository = get()

    /**
     * Whatever the update emits is replaced by success, and errors map to success too, so
     * WorkManager neither retries nor records a failure.
     */
    override fun createWork(): Single<Result> {
        return notificationPreferencesRepository.updateRemoteNotificationPreferences()
            .flatMap {
                Single.just(Result.success())
            }
            // errors also end the work as succeeded
            .onErrorReturn { Result.success() }
    }

    companion object {
        val TAG: String = UpdateNotificationPreferencesWorker::class.java.simpleName

        /**
         * ArrayCreatingInputMerger only matters for chained work, merging predecessors' outputs
         * into arrays.
         */
        fun buildRequest() : OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(UpdateNotificationPreferencesWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputMerger(ArrayCreatingInputMerger::class.java)
                .addTag(TAG)
                .build();
        }
    }
}

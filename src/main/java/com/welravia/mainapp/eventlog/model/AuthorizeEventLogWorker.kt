/*
 * Runs the remote authorization step for event logs as a WorkManager job and reports success even
 * when that step fails. The companion builds the one-time request that the repository queues. The
 * request waits for a network connection, and its input merger turns the outputs of earlier work
 * into arrays. The worker reads those arrays before it decides whether to call the repository.
 */
package com.welravia.mainapp.eventlog.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.welravia.mainapp.core.model.workers.SyncEventLogsWorker
import io.reactivex.Single

class AuthorizeEventLogWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // When the key holds a boolean array, the call runs only if every element is true.
        // Otherwise the single boolean is read, and it defaults to true when the key is absent.
        if (inputData.getBooleanArray(SyncEventLogsWorker.getTag())?.all { it }
                ?: inputData.getBoolean(SyncEventLogsWorker.getTag(), true)) {

            // Failures are reported as success so the queued work chain goes on
            return EventLogRepository.authorizeRemoteEvents()
                .flatMap { Single.just(Result.success()) }
                .onErrorReturn { Result.success() }

        } else {
            // Any false value merged from earlier work skips the remote call entirely.
            return Single.just(Result.failure())
        }
    }

    companion object {

        private val TAG = AuthorizeEventLogWorker::class.java.simpleName

        fun createWorkRequest(): OneTimeWorkRequest = OneTimeWorkRequest.Builder(AuthorizeEventLogWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .addTag(getWorkTag())
            .build()

        fun getWorkTag(): String = TAG
    }
}

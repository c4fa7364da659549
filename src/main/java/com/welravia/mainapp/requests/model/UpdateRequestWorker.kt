/*
 * Runs the repository's remote syncs as a WorkManager job through RxJava, and reports success
 * whether the sync succeeds or fails. buildWorkRequest makes a one-time request for this worker
 * that waits for a connected network and carries a tag, so callers can enqueue it and later find
 * or cancel it by that tag.
 */
package com.welravia.mainapp.requests.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class UpdateRequestWorker(appContext: Context, workerParams: WorkerParameters)
    : RxWorker(appContext, workerParams) {
    override fun createWork(): Single<Result> {
        // The value emitted by the sync is discarded. Because errors are also mapped to success,
        // WorkManager never retries this job, and a failed sync waits until the worker is enqueued
        // again.
        return MaintenanceRequestRepository.zipRemoteSyncs()
            .flatMap {
                Single.just(Result.success())
            }
            .onErrorReturn {
                Result.success()
            }
    }

    companion object {
        private val TAG = UpdateRequestWorker::class.java.simpleName

        fun buildWorkRequest(): OneTimeWorkRequest {
            val request = OneTimeWorkRequest.Builder(UpdateRequestWorker::class.java)

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            request.setConstraints(constraints)

            // ArrayCreatingInputMerger gathers the outputs of any prerequisite work into arrays
            // under each key, rather than letting one value overwrite another.
            request.setInputMerger(ArrayCreatingInputMerger::class.java)

            request.addTag(tag)

            return request.build()
        }

        /**
         * Returns the class's simple name, "UpdateRequestWorker", which is the tag every built
         * request carries.
         */
        val tag: String
            get() = TAG
    }
}

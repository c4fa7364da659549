/*
 * Runs the maintenance repository's create-request task as WorkManager background work once the
 * device has a network connection.
 */
package com.welravia.mainapp.requests.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class CreateRequestWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Both the task's result and any error become success, so WorkManager never retries this
        // work after a failure.
        return MaintenanceRequestRepository
            .createRequestTask()
            .flatMap {
                Single.just(Result.success())
            }
            .onErrorReturn {
                Result.success()
            }
    }

    companion object Factory {

        /**
         * Tag put on every request built here, so the work can be found or cancelled by tag.
         */
        private val workerTag = CreateRequestWorker::class.java.simpleName

        fun getWorkerTag() = workerTag

        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(CreateRequestWorker::class.java)
                .setConstraints(Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build())
                .setInputMerger(ArrayCreatingInputMerger::class.java)
                .addTag(getWorkerTag()).build()
        }
    }
}

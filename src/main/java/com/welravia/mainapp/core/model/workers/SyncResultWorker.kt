/*
 * Turns the merged boolean results of prerequisite work into one success or failure.
 * createWorkRequest sets ArrayCreatingInputMerger, which gathers each prerequisite's "SYNC_RESULT"
 * value into one array. It also requires a connected network, like the sync requests.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

/**
 * Succeeds only when the merged "SYNC_RESULT" input holds success flags that are all true;
 * a missing array or any false flag makes it fail.
 */
class SyncResultWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {

        val successStates = inputData.getBooleanArray("SYNC_RESULT")
        // all is true on an empty array, so an array with no flags counts as success; for example,
        // [true, true] succeeds and [true, false] fails.
        val isSyncSuccessful = successStates != null && successStates.all { true == it }
        return if (isSyncSuccessful) {
            Single.just(Result.success())
        } else {
            Single.just(Result.failure())
        }
    }

    companion object {
        private val simpleClassName: String = SyncResultWorker::class.java.simpleName

        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<SyncResultWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(workTag)
                .setInputMerger(ArrayCreatingInputMerger::class.java)
                .build()
        }

        val workTag: String
            get() = simpleClassName
    }
}

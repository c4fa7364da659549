/*
 * Runs the repository's posting update as a one-off WorkManager job that waits for network and is
 * tagged with the class name. Before running, it checks the flags that earlier work stored under
 * SyncBulletinBoardWorker's tag.
 */
package com.welravia.mainapp.bulletinboard.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.welravia.mainapp.core.model.workers.SyncBulletinBoardWorker
import io.reactivex.Single

/**
 * Worker that updates postings through the bulletin board repository.
 */
class UpdatePostingWorker(appContext: Context, workerParams: WorkerParameters)
    : RxWorker(appContext, workerParams) {
    companion object {
        private val TAG = UpdatePostingWorker::class.java.simpleName
        fun buildWorkRequest(): OneTimeWorkRequest {
            val builder = OneTimeWorkRequest.Builder(UpdatePostingWorker::class.java)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            builder.setConstraints(constraints)
            // Merges inputs from several parent jobs into arrays per key, which is why createWork
            // first looks for a boolean array.
            builder.setInputMerger(ArrayCreatingInputMerger::class.java)
            builder.addTag(getTag())
            return builder.build()
        }

        fun getTag(): String {
            return TAG
        }
    }

    override fun createWork(): Single<Result> {
        // Every merged flag must be true; without an array, a lone flag or its absence decides, so
        // [true, true] runs and [false] gives failure.
        return if (inputData.getBooleanArray(SyncBulletinBoardWorker.getTag())?.all { it }
                ?: inputData.getBoolean(SyncBulletinBoardWorker.getTag(), true))
            // The emitted value is discarded and any error is turned into success, so only the
            // flag check can fail the job.
            BulletinBoardRepository.updatePostings().flatMap { Single.just(Result.success()) }.onErrorReturn { Result.success() }
        else Single.just(Result.failure())
    }
}

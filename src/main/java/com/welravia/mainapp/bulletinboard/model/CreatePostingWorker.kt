/*
 * Runs the repository's posting creation as a one-off WorkManager job that waits for network and
 * is tagged with the class name. It reads flags that earlier work left under
 * SyncBulletinBoardWorker's tag and goes on only if they allow it.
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
 * Worker that creates postings through the bulletin board repository.
 */
class CreatePostingWorker(appContext: Context, workerParams: WorkerParameters)
    : RxWorker(appContext, workerParams) {
    companion object {
        private val TAG = CreatePostingWorker::class.java.simpleName
        fun buildWorkRequest(): OneTimeWorkRequest {
            val builder = OneTimeWorkRequest.Builder(CreatePostingWorker::class.java)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            builder.setConstraints(constraints)
            // This merger gathers values that several parent jobs put under one key into an array,
            // which createWork reads.
            builder.setInputMerger(ArrayCreatingInputMerger::class.java)
            builder.addTag(getTag())
            return builder.build()
        }

        fun getTag(): String {
            return TAG
        }
    }

    override fun createWork(): Single<Result> {
        // Proceeds when every merged flag is true, or, with no array, when the single flag is true
        // or missing; for example [true, false] gives failure.
        return if (inputData.getBooleanArray(SyncBulletinBoardWorker.getTag())?.all { it }
                ?: inputData.getBoolean(SyncBulletinBoardWorker.getTag(), true))
            // Repository errors still end in success, so a failed create is not retried.
            BulletinBoardRepository.createPostings().flatMap { Single.just(Result.success()) }.onErrorReturn { Result.success() }
        else Single.just(Result.failure())
    }
}

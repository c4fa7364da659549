/*
 * Runs updateRemoteOccupantPhoto from UnitLookupRepository as background work and always reports
 * success. The companion builds the one-time request for it, which waits for a network connection
 * and is tagged with the class's simple name.
 */
package com.welravia.mainapp.unitlookup.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class UpdateOccupantPhotoWorker(appContext: Context,
                                workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Errors become success, so WorkManager never retries this work or marks it failed.
        return UnitLookupRepository.updateRemoteOccupantPhoto().flatMap(
            { Single.just(Result.success()) }).onErrorReturn { Result.success() }
    }

    companion object {

        val TAG: String = UpdateOccupantPhotoWorker::class.java.simpleName

        val workName: String
            get() = TAG

        /**
         * ArrayCreatingInputMerger gathers the outputs of any prerequisite work into arrays, one
         * for each key.
         */
        fun createWorkRequest() = OneTimeWorkRequestBuilder<UpdateOccupantPhotoWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .addTag(workName)
            .build()
    }
}

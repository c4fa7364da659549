/*
 * Runs updateRemoteOccupant from UnitLookupRepository as background work and always reports
 * success. The companion builds the one-time request for it, which needs a network connection and
 * carries the class's simple name as its tag.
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

class UpdateOccupantWorker(appContext: Context,
                           workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Any error is swallowed into success, so a failed upload is neither retried nor reported
        // as failed.
        return UnitLookupRepository.updateRemoteOccupant()
            .flatMap { Single.just(Result.success()) }
            .onErrorReturn { Result.success() }
    }

    companion object {

        val TAG: String = UpdateOccupantWorker::class.java.simpleName

        val workName: String
            get() = TAG

        /**
         * The tag equals workName, so callers can look up or cancel this work by that name.
         */
        fun createWorkRequest() = OneTimeWorkRequestBuilder<UpdateOccupantWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .addTag(workName)
            .build()
    }
}

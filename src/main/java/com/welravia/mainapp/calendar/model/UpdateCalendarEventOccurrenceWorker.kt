/*
 * Runs a WorkManager job that pushes calendar event occurrence updates through CalendarRepository.
 * createRequest builds a one-time request that waits for a network connection, merges several
 * inputs into arrays and carries this worker's tag.
 */
package com.welravia.mainapp.calendar.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.welravia.mainapp.core.model.workers.SyncCalendarWorker
import io.reactivex.Single

class UpdateCalendarEventOccurrenceWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {

    companion object {
        private val TAG = UpdateCalendarEventOccurrenceWorker::class.java.simpleName
        fun getTag(): String = TAG

        fun createRequest(): OneTimeWorkRequest = OneTimeWorkRequest.Builder(UpdateCalendarEventOccurrenceWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .addTag(getTag())
            .build()
    }

    override fun createWork(): Single<Result> {

        // The flag is read under SyncCalendarWorker's work name and defaults to true, so input
        // without that key still runs the update and only an explicit false fails. Upload errors
        // are still reported as success, so WorkManager does not retry them.
        return if (inputData.getBoolean(SyncCalendarWorker.getWorkName(), true)) {
            CalendarRepository.updateRemoteCalendarEventOccurrence()
                .flatMap {
                    Single.just(Result.success())
                }
                .onErrorReturn { Result.success() }
        } else Single.just(Result.failure())
    }
}

/*
 * Defines a WorkManager job that fetches occupant accounts through ServicesAndOffersRepository.
 * createWorkRequest tags each one-time request with the class's simple name so callers can find it
 * by tag.
 */
package com.welravia.mainapp.servicesandoffers.model

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class CreateOccupantProfileWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    companion object {
        private val TAG = CreateOccupantProfileWorker::class.java.simpleName

        fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(CreateOccupantProfileWorker::class.java)
                .addTag(workerName)
                .build()
        }

        val workerName: String
            get() = TAG
    }

    /**
     * Both the success path and the error path return Result.success(), so a failed fetch is never
     * retried.
     */
    override fun createWork(): Single<Result> {
        return ServicesAndOffersRepository.getOccupantAccounts()
            .flatMap { Single.just(Result.success()) }
            .onErrorReturn { Result.success() }
    }

}

/*
 * Runs a background job that fetches service requests from the repository when a network
 * connection is available. The companion builds the request so that outputs from upstream work are
 * merged into arrays, and createWork reads the boolean array stored under the sync worker's tag to
 * decide whether to fetch or to fail.
 */
package com.welravia.mainapp.servicesandoffers.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import com.welravia.mainapp.core.model.workers.SyncServiceRequestsWorker

class CreateServiceRequestWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    companion object {
        private val TAG = CreateServiceRequestWorker::class.java.simpleName

        val workTag: String
            get() = TAG

        /**
         * ArrayCreatingInputMerger gathers values that share a key across several upstream outputs
         * into one array, which is the shape createWork reads.
         */
        fun createWorkRequest(): OneTimeWorkRequest {
            val fetchServiceRequestsWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(CreateServiceRequestWorker::class.java)
                    .setConstraints(Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build())
                    .setInputMerger(ArrayCreatingInputMerger::class.java)
                    .addTag(workTag)
                    .build()

            return fetchServiceRequestsWorkRequest
        }
    }

    override fun createWork(): Single<Result> {
        // A missing array or one holding only true values leads to the fetch; for example, [true,
        // false] contains false, so the job returns failure without fetching.
        return if (inputData.getBooleanArray(SyncServiceRequestsWorker.getTag())?.contains(false) != true) {
            // Errors while fetching are still reported as success
            ServicesAndOffersRepository.serviceRequests
                    .flatMap { Single.just(Result.success()) }
                    .onErrorReturn { Result.success() }
        }
        else Single.just(Result.failure())
    }
}

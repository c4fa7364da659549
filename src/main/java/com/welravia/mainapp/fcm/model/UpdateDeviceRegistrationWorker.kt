/*
 * WorkManager job that runs DeviceRegistrationRepository.updateRemoteDeviceRegistration once the
 * device has a network connection.
 */
package com.welravia.mainapp.fcm.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class UpdateDeviceRegistrationWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    /**
     * Both the success path and onErrorReturn end in Result.success(). Because of that,
     * WorkManager never marks this work failed or retries it. The value emitted by the update is
     * ignored.
     */
    override fun createWork(): Single<Result> =
        DeviceRegistrationRepository
            .updateRemoteDeviceRegistration()
            .flatMap { Single.just(Result.success()) }
            // Errors are reported as success as well
            .onErrorReturn { Result.success() }

    companion object {
        private val TAG = UpdateDeviceRegistrationWorker::class.java.simpleName

        /**
         * Builds a one-time request that needs a CONNECTED network. Its inputs from several parent
         * works are merged into arrays. It is tagged with the class's simple name, the same value
         * the tag property returns.
         */
        fun createWorkRequest(): OneTimeWorkRequest = OneTimeWorkRequest.Builder(UpdateDeviceRegistrationWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .addTag(tag)
            .build()

        val tag: String
            get() {
                return TAG
            }
    }
}

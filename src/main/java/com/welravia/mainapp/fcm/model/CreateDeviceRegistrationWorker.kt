/*
 * Background job run by WorkManager that asks DeviceRegistrationRepository to create the device
 * registration on the server. buildWorkRequest makes a one-time request that waits for a network
 * connection and carries workerTag, so the work can be found or cancelled by that tag.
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

internal class CreateDeviceRegistrationWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {
    override fun createWork(): Single<Result> {
        return DeviceRegistrationRepository.createRemoteDeviceRegistration()
            .flatMap { Single.just(Result.success()) }
            .onErrorReturn { Result.success() }
    }

    companion object {
        val workerTag: String = CreateDeviceRegistrationWorker::class.java.simpleName

        fun buildWorkRequest() = OneTimeWorkRequest.Builder(CreateDeviceRegistrationWorker::class.java).apply {
            setConstraints(Constraints.Builder().apply {
                setRequiredNetworkType(NetworkType.CONNECTED)
            }.build())
            setInputMerger(ArrayCreatingInputMerger::class.java)
            addTag(workerTag)
        }.build()
    }
}

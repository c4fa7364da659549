package com.welravia.mainapp.instructions.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 *  Worker that calls on the repository FrontDeskInstructionsRepository to create instructions.
 */
class CreateInstructionWorker constructor(
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved from the root scope when the worker is constructed, so this module must already be
     * loaded or construction fails.
     */
    private val frontDeskInstructionsRepository: FrontDeskInstructionsRepository =
        get()

    override fun createWork(): Single<Result> {
        // createRemoteFrontDeskInstruction runs only after uploadFrontDeskInstructionsDocuments succeeds; if creation fails,
        // local instructions are not sent in this run.
        return frontDeskInstructionsRepository.uploadFrontDeskInstructionsDocuments()
            // If we have instructions locally still, send them to the BE and delete them
            .flatMap { frontDeskInstructionsRepository.createRemoteFrontDeskInstruction() }
            // If there's no error and the above task succeed, we return the reuslt of the worker
            .flatMap { Single.just(Result.success()) }
            // Errors also end in success, so the work is not retried
            .onErrorReturn { Result.success() }
    }

    companion object {
        private val TAG: String = CreateInstructionWorker::class.java.simpleName

        fun getWorkerTag() = TAG

        /**
         * Builds a one-time request that only runs with a network connection and carries the worker tag.
         */
        fun createWorkRequest(): OneTimeWorkRequest {
            // When several prerequisite requests feed this one, their outputs are merged into
            // arrays per key instead of overwriting each other.
            return OneTimeWorkRequest.Builder(CreateInstructionWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .setInputMerger(ArrayCreatingInputMerger::class.java)
                .addTag(getWorkerTag())
                .build()
        }
    }
}

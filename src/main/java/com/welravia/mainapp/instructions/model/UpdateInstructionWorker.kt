/*
 * Runs as a WorkManager job that pushes local front desk instruction changes to the server. It
 * uploads the documents first and then sends the instruction update. The job reports success even
 * when a step fails. A companion builds the one-time request that needs a network connection and
 * carries the class-name tag.
 */
package com.welravia.mainapp.instructions.model

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get

class UpdateInstructionWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved through Koin when the worker is constructed.
     */
    private val frontDeskInstructionsRepository:
            FrontDeskInstructionsRepository = get()

    override fun createWork(): Single<ListenableWorker.Result> {

        return frontDeskInstructionsRepository.uploadFrontDeskInstructionsDocuments()
            .flatMap {
                // Runs only after the document upload succeeds, and its own result is discarded.
                frontDeskInstructionsRepository.updateRemoteFrontDeskInstruction()
            }
            .flatMap {
                Single.just(ListenableWorker.Result.success())
            }
            .onErrorReturn {
                // A failure in either step is mapped to success, so WorkManager marks the job
                // finished rather than failed or retried.
                ListenableWorker.Result.success()
            }
    }

    companion object {

        private val TAG: String = UpdateInstructionWorker::class.java.simpleName

        fun createWorkRequest(): OneTimeWorkRequest {
            // The request runs only while connected. Its input merger combines inputs from several
            // parent works into arrays, and the tag lets callers find or cancel it.
            return OneTimeWorkRequest.Builder(UpdateInstructionWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputMerger(ArrayCreatingInputMerger::class.java)
                .addTag(getWorkTag())
                .build()
        }

        fun getWorkTag(): String {
            return TAG
        }
    }
}

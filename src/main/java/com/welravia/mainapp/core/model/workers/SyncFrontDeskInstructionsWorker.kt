/*
 * Background sync job for front desk instruction types and instructions, built as a one-time
 * WorkManager request that needs a network connection. Its repositories come from Koin. A beta
 * flag decides whether both lists are fetched in parallel or no request is made. Any error becomes
 * a failed InstructionResult, and a successful result is written through the repositories before
 * it is emitted.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.InstructionResult
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsRepository
import com.welravia.mainapp.modules.model.Module
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get
import io.reactivex.schedulers.Schedulers

class SyncFrontDeskInstructionsWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseSyncResultWorker(appContext, workerParams), KoinComponent {

    companion object {
        private val TAG: String = SyncFrontDeskInstructionsWorker::class.java.simpleName

        fun createRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequestBuilder<SyncFrontDeskInstructionsWorker>()
                .setConstraints(constraints)
                .addTag(getTag())
                .build()
        }

        fun getTag(): String = TAG
    }

    /**
     * Resolved from Koin while the worker is constructed, so these bindings must be registered
     * before WorkManager creates the worker.
     */
    private val instructionTypesRepository: FrontDeskInstructionTypesRepository = get()
    private val instructionsRepository: FrontDeskInstructionsRepository = get()
    private val betaFlagRepository: BetaFlagsStore = get()

    override val resultKey: String get() {
        return TAG
    }

    override fun shouldFetch(): Boolean {
        val currentBuilding = BuildingRepository.getBuilding()
        return currentBuilding != null && currentBuilding.hasModuleOfType(Module.Type.FRONT_DESK)
    }

    override fun fetchResult(): Single<LoadResult> {
        // firstOrError reads only the current flag value and fails if the source completes without
        // emitting. onErrorReturn below then turns that failure into a failed result.
        return betaFlagRepository.betaFlagC
            .firstOrError()
            .flatMap { isInBeta ->
                if (isInBeta) {
                    // zip runs both fetches on the io scheduler at the same time and succeeds only
                    // when both succeed; if either fails, the whole zip fails.
                    Single.zip(
                        instructionTypesRepository.fetch().subscribeOn(Schedulers.io()),
                        instructionsRepository.fetch().subscribeOn(Schedulers.io())
                    ) { types, instructions ->
                        InstructionResult(types, instructions)
                    }
                } else {
                    // Outside the beta no network request is made, and a default InstructionResult
                    // is passed on as the outcome.
                    Single.just(InstructionResult())
                }
            }
            .onErrorReturn { InstructionResult(successful = false, error = it) }

            .map { syncResult ->
                if (syncResult.successful) {
                    // Each list is saved only when it is non-null, so a result that carries only
                    // one list writes just that one.
                    syncResult.instructions?.let {
                        instructionTypesRepository.saveInstructionTypes(it)
                    }

                    syncResult.groups?.let {
                        instructionsRepository.saveInstructions(it)
                    }
                }
                syncResult
            }
    }
}

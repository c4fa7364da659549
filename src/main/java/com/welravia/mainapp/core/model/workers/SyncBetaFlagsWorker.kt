/*
 * Fetches the beta flag ids and stores them through setBetaFlagIds, reporting success once they
 * are stored. Any error, whether from the fetch or the store, maps to Result.failure(), unlike the
 * version-control worker, which swallows its errors. createRequest builds a one-time request that
 * needs a connected network and is tagged with the class's simple name.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get

class SyncBetaFlagsWorker(appContext: Context,
                          workerParams: WorkerParameters
) : RequiredSyncWorker(appContext, workerParams), KoinComponent {
    private val betaFlagRepository: BetaFlagsStore = get()

    override fun createWork(): Single<ListenableWorker.Result> =
        betaFlagRepository
            .getBetaFlagIds()
            .map {
                // The flag ids are stored before success is reported, so a throw here also yields
                // failure.
                betaFlagRepository.setBetaFlagIds(it)
                Result.success()
            }
            .onErrorReturn { Result.failure() }

    companion object {
        val tag: String = SyncBetaFlagsWorker::class.java.simpleName

        fun createRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncBetaFlagsWorker::class.java)
                .setConstraints(
                    Constraints
                        .Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag(tag)
                .build()
        }
    }
}

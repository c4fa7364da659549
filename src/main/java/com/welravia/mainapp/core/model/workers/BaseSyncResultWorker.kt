/*
 * Template for sync workers: subclasses say whether to fetch, supply the fetch and name the output
 * key, and createWork turns the outcome into WorkManager output. Each run writes the success flag
 * under both resultKey and a shared SYNC_RESULT key.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Data
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.welravia.mainapp.core.model.DefaultSettings
import com.welravia.mainapp.core.model.LoadResult
import io.reactivex.Single

abstract class BaseSyncResultWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    abstract val resultKey: String

    abstract fun shouldFetch(): Boolean

    abstract fun fetchResult(): Single<LoadResult>

    override fun createWork(): Single<Result> {
        // Errors still finish the work as successful, with both flags false, so callers read the
        // outcome from the output data rather than from the work state.
        fun failureOutput(throwable: Throwable): Result {
            val output = Data.Builder()
                    .putBoolean(resultKey, false)
                    .putBoolean("SYNC_RESULT", false)
                    .build()

            return Result.success(output)
        }

        // When shouldFetch is false, the DefaultSettings instance is used, and its successful flag
        // is what gets reported.
        val data: Single<LoadResult> =
                (if (shouldFetch()) {
                    // We need to fetch the results from our data function
                    fetchResult()
                } else {
                    // Nothing to fetch, so report the default result
                    Single.just(DefaultSettings.INSTANCE)
                })
        return data.flatMap { result: LoadResult ->
            val output = Data.Builder()
                    .putBoolean(resultKey, result.successful)
                    .putBoolean("SYNC_RESULT", result.successful)
                    .build()

            return@flatMap Single.just(Result.success(output))
        }.onErrorReturn {
            return@onErrorReturn failureOutput(it)
        }
    }
}

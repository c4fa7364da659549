/*
 * Enforces a minimum supported app version for the current building's property. createWork looks
 * up the version-control record by the building's remote id, saves it, and compares its code with
 * this build's version code. Every error, including the unsupported-version exception thrown here,
 * goes to handleError, which logs it and still returns success. The request needs a network
 * connection.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.welravia.crashlytics.CrashReporter
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.home.model.ApplicationVersionControlRepository
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

class SyncApplicationVersionControlWorker(appContext: Context,
                                          workerParams: WorkerParameters
) : RequiredSyncWorker(appContext, workerParams), KoinComponent {
    /**
     * Injected lazily, so it is resolved only on first use inside handleError.
     */
    private val crashReporter: CrashReporter by inject()
    private val applicationVersionControlRepository: ApplicationVersionControlRepository = get()

    override fun createWork(): Single<ListenableWorker.Result> {
        val propertyId = BuildingRepository.building?.remoteId ?: ""
        return applicationVersionControlRepository
            .findByPropertyId(propertyId)
            .map {
                // The record is saved before the version check, so it is stored even when the
                // check throws.
                applicationVersionControlRepository.saveVersionControl(it)

                // A null or non-numeric code skips the check. For example, "700" gives 700, which
                // is greater than 673 and throws; "abc" gives null, which passes.
                val minimumVersion = it.code?.toIntOrNull()
                if (minimumVersion != null) {
                    // fails if this build (version code 673) is below the minimum version
                    if (minimumVersion > 673) {
                        throw Exception("This app version is no longer supported.")
                    }
                }

                Result.success()
            }
            .onErrorReturn { handleError(it) }
    }

    private fun handleError(error: Throwable): ListenableWorker.Result {
        // The error is logged and swallowed, so this worker never returns failure.
        crashReporter.logException(error)
        return Result.success()
    }

    companion object {
        val tag: String = SyncApplicationVersionControlWorker::class.java.simpleName

        fun createRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncApplicationVersionControlWorker::class.java)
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

/*
 * Runs as a one-time WorkManager job that first persists the fetched provider in its own Realm
 * transaction, then branches on the provider id into a second fetch-and-store chain. Each Realm
 * write opens the default instance inside use, so it is closed on the thread that runs the map
 * step. Every error, from either stage, is turned into a successful Result whose SYNC_RESULT flag
 * is false, so callers must read that flag rather than the work state.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.syrivan.TljRepository
import app.syrivan.toMobileKey
import com.welravia.mainapp.accesscontrol.base.model.AccessControlRepository
import com.welravia.mainapp.accesscontrol.base.model.Provider
import com.welravia.mainapp.accesscontrol.cynefen.model.CynefenRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import io.reactivex.Single
import io.realm.Realm
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Fetches the current access control provider and stores it, then syncs data for that provider:
 * Cynefen client credentials or TLJ mobile keys. Any other provider needs no further step.
 */
class SyncAccessControlProviderWorker(appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams), KoinComponent {

    /**
     * Koin resolves these when the worker is constructed, so all three must be registered before
     * WorkManager creates the worker.
     */
    private val accessControlRepository: AccessControlRepository = get()
    private val cynefenRepository: CynefenRepository = get()
    private val phoneKeyRepository: TljRepository = get()

    override fun createWork(): Single<Result> {
        return accessControlRepository.fetchAccessControlProvider().map {
            // The provider is saved before branching, so it stays stored even if the later
            // credential or key sync fails.
            Realm.getDefaultInstance().use { db ->
                db.executeTransaction { localDb ->
                    accessControlRepository.saveAccessControlProvider(it, localDb)
                }
            }

            // The provider is passed on so the next step can choose a branch by currentProviderId.
            it
        }.flatMap {
            if (it.currentProviderId == Provider.CYNEFEN.id) {
                // The fetch runs on the worker's background scheduler; the stored credentials are
                // replaced rather than merged.
                return@flatMap cynefenRepository.fetchCynefenClientCredentials().subscribeOn(
                    backgroundScheduler
                ).map { credential ->
                    Realm.getDefaultInstance().use { db ->
                        db.executeTransaction { localDb ->
                            cynefenRepository.replaceCynefenClientCredentials(credential, localDb)
                        }
                    }

                    // This emits the provider rather than the credential, so every branch yields
                    // the same value type.
                    return@map it
                }
            } else if (it.currentProviderId == Provider.TLJ.id) {
                // Settings, auth token and door keys are fetched in sequence, so a failure at any
                // step skips the save. Null settings fields and a missing occupant email are sent
                // as empty strings rather than failing.
                return@flatMap phoneKeyRepository.getPropertySettings().flatMap { settings ->
                    phoneKeyRepository.fetchAuthToken(
                        settings.companyCode ?: "",
                        settings.companyLicense ?: "",
                        settings.hotelCode ?: "",
                        settings.hotelName ?: "",
                        settings.hotelKeyCode ?: ""
                    )
                }.flatMap { authToken ->
                    phoneKeyRepository.fetchDoorKeys(
                        authToken,
                        UnitLookupRepository.getCurrentOccupant()?.emailAddress ?: ""
                    )
                }.map { phoneKeys ->
                    Realm.getDefaultInstance().use { db ->
                        db.executeTransaction { localDb ->
                            phoneKeyRepository.syncMobileKeys(
                                phoneKeys.map { toMobileKey(it) },
                                localDb
                            )
                        }
                    }

                    // Here it is the provider from the outer flatMap, because the lambda names its
                    // own parameter phoneKeys.
                    return@map it
                }.subscribeOn(backgroundScheduler)
            } else {
                // Other providers need no second step and complete at once.
                return@flatMap Single.just(it)
            }
        }.flatMap {
            // Reaching this step means both stages succeeded, whatever value was emitted.
            return@flatMap Single.just(Result.success(Data.Builder().putBoolean("SYNC_RESULT", true).build()))
        }.onErrorReturn {
            // A failed sync still completes the work; the outcome is carried in the output data.
            return@onErrorReturn Result.success(Data.Builder().putBoolean("SYNC_RESULT", false).build())
        }
    }

    companion object {
        private val tag = SyncAccessControlProviderWorker::class.java.simpleName

        /**
         * The request runs only with a connected network and is tagged with workName, the class
         * simple name.
         */
        fun buildRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncAccessControlProviderWorker::class.java)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                ).addTag(workName).build()
        }

        val workName: String
            get() = tag
    }
}

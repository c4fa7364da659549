/*
 * Syncs building contacts in the background, but only when the current building has the
 * building-contacts module. fetchResult reads one value of a beta flag and picks either the
 * building directory repository or the older BuildingRepository staff fetch. Each path turns a
 * fetch error into an unsuccessful result and sets the notified flag on failure. On success it
 * writes the list into the default Realm in a single transaction.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.buildingdirectory.model.BuildingContact
import com.welravia.mainapp.buildingdirectory.model.BuildingDirectoryRepository
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.buildings.model.StaffMember
import com.welravia.mainapp.core.model.BuildingDirectoryResult
import com.welravia.mainapp.core.model.BuildingsResult
import com.welravia.mainapp.core.model.LoadResult
import com.welravia.mainapp.modules.model.Module
import io.realm.Realm
import io.reactivex.Single
import org.koin.core.KoinComponent

class SyncContactsWorker(context: Context, workerParams: WorkerParameters)
    : BaseSyncResultWorker(context, workerParams), KoinComponent {

    private val buildingDirectoryRepository = getKoin().get<BuildingDirectoryRepository>()

    /**
     * The class's simple name serves both as this worker's result key and as its WorkManager tag.
     */
    override val resultKey: String get() = TAG

    /**
     * Returns false when no building is stored, and also when the building lacks the contacts
     * module.
     */
    override fun shouldFetch(): Boolean {
        val building = BuildingRepository.getBuilding()
        return building != null && building.hasModuleOfType(Module.Type.BUILDING_CONTACTS)
    }

    /**
     * firstOrError takes only the current flag value. If the flag stream completes without
     * emitting, the Single fails with NoSuchElementException, and that error is not turned into a
     * result here.
     */
    override fun fetchResult(): Single<LoadResult> {
        // beta users sync the building directory, everyone else the old building contacts
        return betaFlagRepository
                .betaFlagA
                .firstOrError()
                .flatMap { isInBeta: Boolean ->
                    if (isInBeta) syncContacts()
                    else syncContactsOld()
                }
    }

    private fun syncContacts(): Single<BuildingDirectoryResult> {

        // onErrorReturn turns a failed fetch into an unsuccessful result with null entries and the
        // error kept, so the map below still runs.
        val buildingDirectory : Single<BuildingDirectoryResult> =
                buildingDirectoryRepository.getBuildingContactsStream()
                        .map { j : List<BuildingContact> -> BuildingDirectoryResult(j) }
                        .onErrorReturn { e -> BuildingDirectoryResult(null, false, e) }


        return buildingDirectory
                .map { contactsSyncResult ->

                    if (!contactsSyncResult.successful) BuildingRepository.setBuildingContactsNotified(true)

                    // Entries are written only when the result is successful and carries a list,
                    // and the !! below relies on this check.
                    if (contactsSyncResult.successful && contactsSyncResult.directoryEntries != null) {
                        // use closes the Realm after the transaction. If the sync throws,
                        // executeTransaction cancels the write and the exception fails this
                        // Single, because it comes after onErrorReturn.
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction { realm ->
                                buildingDirectoryRepository.syncBuildingContacts(contactsSyncResult.directoryEntries!!, realm)
                            }
                        }
                    }

                    return@map contactsSyncResult
                }
    }

    /**
     * Follows the same flow as syncContacts, but with StaffMember lists merged through
     * mergeBuildingContacts.
     */
    fun syncContactsOld(): Single<LoadResult> {
        return BuildingRepository.fetchBuildingContacts()
                .map { j: List<StaffMember> -> BuildingsResult(j) }
                .onErrorReturn { e -> BuildingsResult( null, false, e) }
                .map { contactsSyncResult ->
                    if (!contactsSyncResult.successful) BuildingRepository.setBuildingContactsNotified(true)

                    if (contactsSyncResult.successful && contactsSyncResult.buildings != null) {
                        Realm.getDefaultInstance().use { realm ->
                            realm.executeTransaction { realm ->
                                BuildingRepository.mergeBuildingContacts(contactsSyncResult.buildings!!, realm)
                            }
                        }
                    }

                    return@map contactsSyncResult
                }
    }

    /**
     * Resolved from Koin when the worker is constructed.
     */
    private val betaFlagRepository = getKoin().get<BetaFlagsStore>()

    companion object {
        private val TAG: String = SyncContactsWorker::class.java.simpleName

        fun getWorkerTag() = TAG

        // WorkManager holds this request until a network is connected, and the tag lets callers
        // find or cancel it.
        fun buildWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncContactsWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .addTag(getWorkerTag())
                    .build()
        }
    }

}

/*
 * Fetches a building's details from the server, optionally adds phone lookup lists, and writes all
 * of it into the default Realm in one transaction, as a one-time background job. createWork
 * fetches the building first. Only when the building allows contact info updates does it also
 * fetch phone number types and country codes in parallel, zipping them with the details into a
 * BuildingUnitsResource. A second step rejects an unsuccessful result or one without a building;
 * otherwise it merges buildings, front desk data, maintenance data, phone lookups, unit and
 * occupant in dependency order. Any error along the chain ends as Result.failure(), so createWork
 * emits only success or failure.
 */
package com.welravia.mainapp.core.model.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.buildings.model.BuildingDetails
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.BuildingUnitsResource
import com.welravia.mainapp.instructions.model.FrontDeskRepositoryOld
import com.welravia.mainapp.requests.model.MaintenanceRequestRepository
import com.welravia.mainapp.unitlookup.model.PhoneCountryCode
import com.welravia.mainapp.unitlookup.model.LookupItem
import com.welravia.mainapp.unitlookup.model.Country
import com.welravia.mainapp.unitlookup.model.PhoneNumberType
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.realm.Realm

class SyncBuildingDataOldWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : RequiredSyncWorker(appContext, workerParams) {

    companion object {
        private val tag = SyncBuildingDataOldWorker::class.java.simpleName
        fun getTag() = tag

        /**
         * Builds a one-shot request that WorkManager runs only while a network connection is
         * available; the class-name tag lets callers look up or cancel this work by tag.
         */
        fun buildRequest() = OneTimeWorkRequest.Builder(SyncBuildingDataOldWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(getTag())
            .build()
    }

    override fun createWork(): Single<Result> {
        return BuildingRepository.fetchBuildingInfo()
            .flatMap {
                // The phone lookups are fetched only for a non-null building with
                // isUpdatingContactInfoAllowed set; otherwise the resource is built from the
                // details alone and no lookup requests are made.
                if (it.building != null && it.building.isUpdatingContactInfoAllowed)
                    Single.zip(
                        UnitLookupRepository.fetchPhoneNumberTypes()
                            .subscribeOn(backgroundScheduler),
                        UnitLookupRepository.fetchPhoneCountryCodes()
                            .subscribeOn(backgroundScheduler),
                        Single.just(it),
                        Function3<List<LookupItem>, List<Country>, BuildingDetails, BuildingUnitsResource>
                        { types, codes, data ->
                            BuildingUnitsResource(data, types, codes)
                        })
                else
                    Single.just(BuildingUnitsResource(it))
            }
            .flatMap { buildingDataSyncResult ->
                if (!buildingDataSyncResult.successful || buildingDataSyncResult.building == null)
                    // Unsuccessful results and results without building details become an error.
                    // If the resource carries no error, a generic Throwable is wrapped instead,
                    // and onErrorReturn below turns this into Result.failure().
                    Single.error<Result>(RetrofitException.FACTORY.unexpectedError(buildingDataSyncResult.error ?: Throwable("Missed Building Data")))
                else {
                    // use closes the Realm instance after the transaction, even when it throws. An
                    // exception here aborts the transaction and, through the Rx chain, also ends
                    // as Result.failure().
                    Realm.getDefaultInstance().use { realm ->
                        realm.executeTransaction { _ ->
                            val details = buildingDataSyncResult.building
                            BuildingRepository.mergeBuildings(details.building, realm)
                            // The merged instruction types are passed on so that instructions can
                            // link to them, which is why the types must be merged before the
                            // instructions.
                            val types = FrontDeskRepositoryOld.mergeInstructionTypes(details.frontDeskInstructionTypes ?: emptyList(), realm)
                            FrontDeskRepositoryOld.mergeInstructions(types, details.frontDeskInstructions ?: emptyList(), realm)
                            // Maintenance data is chained the same way: categories feed requests,
                            // and the saved requests feed their actions, so these three calls must
                            // stay in this order.
                            val categories = MaintenanceRequestRepository.saveRequestCategories(details.maintenanceRequestCategories ?: emptyList(), realm)
                            val requests = MaintenanceRequestRepository.saveMaintenanceRequests(categories, details.maintenanceRequests ?: emptyList(), realm)
                            MaintenanceRequestRepository.saveMaintenanceRequestActions(requests, details.maintenanceRequestActions ?: emptyList(), realm)

                            // Phone data is only stored for buildings with unit lookup enabled
                            val phoneNumberTypes = if (details.building?.isUpdatingContactInfoAllowed == true) {
                                val syncedTypes = UnitLookupRepository.syncPhoneNumberTypes(buildingDataSyncResult.units ?: emptyList(), realm)
                                UnitLookupRepository.syncPhoneCountryCodes(buildingDataSyncResult.unitSearchItems ?: emptyList(), realm)
                                syncedTypes
                            } else null

                            // The unit is synced before the occupant because the returned unit is
                            // handed to syncOccupant. syncOccupant also receives phoneNumberTypes,
                            // which is null when contact updates are not allowed.
                            val unit = UnitLookupRepository.syncUnit(details.occupancy, realm)
                            UnitLookupRepository.syncOccupant(phoneNumberTypes, unit, details.occupant, realm)
                        }
                    }

                    Single.just(Result.success())
                }
            }
            .onErrorReturn { Result.failure() }
    }
}

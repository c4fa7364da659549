/*
 * Exposes the current unit selection and the data hanging off it (unit with hubs, residency,
 * access options, building and unit names, roommates) as LiveData of Resource. The selected unit
 * id is persisted in SharedPreferences under "selectedUnitId" and published through one injected
 * shared MutableLiveData, which every current-unit chain (unit, residency, names, access options)
 * observes via switchMap. Blocking Retrofit-style calls run on the network executor and Room-style
 * DAO writes on the disk executor, and their results are pushed back with postValue. The residency
 * list for available units is also shared; adding or deleting a roommate edits it in place instead
 * of refetching.
 */
package app.repository.unit

import app.repository.unit.BaseDao as UnitDao
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import executor.ExecutorProvider
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.accessoption.BuildingAccessOption
import com.sollarix.core.model.assortment.Assortment
import com.sollarix.core.model.hub.Hub
import com.sollarix.core.model.residency.Residency
import com.sollarix.core.model.unit.Unit
import com.sollarix.core.model.unit.UnitWithHubs
import com.sollarix.core.repository.account.AccountRepository
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.service.request.ResidencyBody
import com.sollarix.core.service.response.AccessOptionResponse
import com.sollarix.core.service.response.ResidencyResponse
import com.sollarix.core.service.response.UnitResponse
import app.accessoption.dao.BuildingAccessOptionDao
import app.assortment.AssortmentDao
import hub.HubDao
import app.residency.ResidencyDao
import saltosvn.SaltoSvnMobileKeyDao
import api.AssortmentService
import api.BuildingService
import api.UnitApi
import network.NetworkBoundResource
import timber.log.Timber

/**
 * Both injected MutableLiveData fields act as shared state: every caller of getCurrentUnitId or
 * getResidenciesForAvailableUnits observes the same instance, so a value set by one chain is seen
 * by all observers.
 */
internal class UnitRepositoryImpl(
    private val accountRepository: AccountRepository,
    private val assortmentDao: AssortmentDao,
    private val buildingAccessOptionDao: BuildingAccessOptionDao,
    private val hubDao: HubDao,
    private val residencyDao: ResidencyDao,
    private val saltoSvnMobileKeyDao: SaltoSvnMobileKeyDao,
    private val unitDao: UnitDao,
    private val assortmentService: AssortmentService,
    private val buildingService: BuildingService,
    private val unitService: UnitApi,
    private val executorProvider: ExecutorProvider,
    private val unitRepositorySharedPreferences: SharedPreferences,
    private val unitRepositoryCurrentUnitIdLiveData: MutableLiveData<Resource<Long>>,
    private val unitRepositoryResidenciesForAvailableUnitsLiveData: MutableLiveData<Resource<List<Residency>>>
) : UnitRepository {

    override fun getAccessOptionsForCurrentUnit(): LiveData<Resource<List<BuildingAccessOption>>> {
        // A fresh holder is created per call and captured by the switchMap lambda; it is returned
        // whenever there is no unit to load access options for, so errors still reach the caller.
        val accessOptionsDummyLiveData = MutableLiveData<Resource<List<BuildingAccessOption>>>()
        // Re-runs on each current-unit emission, so switching units swaps the observed
        // access-option source to the new building.
        return getCurrentUnit().switchMap {
            onAccessOptionsForCurrentUnitLoaded(accessOptionsDummyLiveData, it)
        }
    }

    override fun getAvailableUnits(): LiveData<Resource<List<Long>>> {
        // Each call gets its own holder, which onAvailableUnitsResidenciesLoaded rewrites on every
        // residency emission and keeps returning, so switchMap keeps observing the same source.
        val unitIdListLiveData = MutableLiveData<Resource<List<Long>>>()
        return accountRepository.getAccountResidencies().switchMap {
            onAvailableUnitsResidenciesLoaded(unitIdListLiveData, it)
        }
    }

    override fun getBuildingNamesForUnits(
        unitIdList: List<Long>
    ): LiveData<Resource<List<String>>> {
        val buildingNameListLiveData = MutableLiveData<Resource<List<String>>>()
        // Work runs on the network executor because postBuildingNamesForUnits makes blocking
        // calls; the returned LiveData stays empty until that work posts a value.
        executorProvider.networkIO().execute { postBuildingNamesForUnits(unitIdList, buildingNameListLiveData) }
        return buildingNameListLiveData
    }

    override fun getBuildingUnitNamePairForCurrentUnit(): LiveData<Resource<Pair<String, String>>> {
        val buildingUnitNamePairLiveData = MutableLiveData<Resource<Pair<String, String>>>()
        // Keyed on the unit id rather than the full unit, so the names are fetched from the
        // network without waiting for the cached unit row.
        return getCurrentUnitId().switchMap {
            onBuildingUnitNamePairForCurrentUnitIdLoaded(buildingUnitNamePairLiveData, it)
        }
    }

    override fun getBuildingUnitNamePairForUnit(unitId: Long): LiveData<Resource<Pair<String, String>>> {
        val buildingUnitNamePairLiveData = MutableLiveData<Resource<Pair<String, String>>>()
        // Does one unit lookup and one building lookup on the network executor; a failure in
        // either posts an error Resource.
        executorProvider.networkIO().execute { postBuildingUnitNamePair(unitId, buildingUnitNamePairLiveData) }
        return buildingUnitNamePairLiveData
    }

    override fun getBuildingUnitNamePairs(
        unitIdList: List<Long>
    ): LiveData<Resource<List<Pair<String, String>>>> {
        val buildingUnitNamePairsLiveData = MutableLiveData<Resource<List<Pair<String, String>>>>()
        // Lookups run one unit at a time; the first failure discards the pairs already gathered
        // and posts only the error.
        executorProvider.networkIO().execute { postBuildingUnitNamePairs(unitIdList, buildingUnitNamePairsLiveData) }
        return buildingUnitNamePairsLiveData
    }

    override fun getCurrentResidency(): LiveData<Resource<Residency>> {
        val currentResidencyLiveData = MutableLiveData<Resource<Residency>>()
        // Each new current unit id swaps to a new residency query for that unit.
        return getCurrentUnitId().switchMap {
            onCurrentResidencyLoaded(currentResidencyLiveData, it)
        }
    }

    override fun getCurrentResidencyId(): LiveData<Resource<Long>> {
        val currentResidencyIdLiveData = MutableLiveData<Resource<Long>>()
        // Chained on getCurrentResidency, so an error anywhere in the unit-id or residency lookup
        // reaches this result as an error too.
        return getCurrentResidency().switchMap {
            onCurrentResidencyIdLoaded(currentResidencyIdLiveData, it)
        }
    }

    override fun getCurrentUnit(): LiveData<Resource<UnitWithHubs>> {
        // Holds only error states; for a valid id the chain switches to getUnit, which yields the
        // unit data.
        val currentUnitErrorSubscription = MutableLiveData<Resource<UnitWithHubs>>()
        return getCurrentUnitId().switchMap {
            onCurrentUnitIdLoaded(currentUnitErrorSubscription, it)
        }
    }

    override fun getCurrentUnitId(): LiveData<Resource<Long>> {
        // -1 is the default used when no unit has been saved, and the code treats it as "no
        // selection".
        val cachedId = unitRepositorySharedPreferences.getLong("selectedUnitId", -1)
        if (cachedId != -1L) {
            // When the shared LiveData already carries the saved id, nothing is reloaded and the
            // shared instance is returned at the end.
            if (unitRepositoryCurrentUnitIdLiveData.value?.data == cachedId) {
                Timber.d("Unit id $cachedId already selected.")
            } else {
                Timber.d("Selecting unit $cachedId")
                // Example: prefs hold 7 but the shared LiveData holds nothing or 3;
                // selectCurrentUnit(7) checks 7 against the account residencies before emitting
                // it.
                return selectCurrentUnit(cachedId)
            }
        } else {
            // Captured by the lambda so that only the first successful, non-empty residency list
            // picks a default unit; later emissions just return the shared LiveData.
            var accountResidenciesLoaded = false
            return accountRepository.getAccountResidencies().switchMap {
                // Loading emissions and successful but empty lists leave the shared value
                // untouched, so observers keep whatever they last saw.
                if (it.status == Status.SUCCESS && !it.data.isNullOrEmpty()) {
                    if (accountResidenciesLoaded) return@switchMap unitRepositoryCurrentUnitIdLiveData
                    else accountResidenciesLoaded = true

                    val firstResidency = it.data.firstOrNull()
                    if (firstResidency == null) {
                        val msg = "No available residencies for the current user."
                        Timber.e(msg)
                        unitRepositoryCurrentUnitIdLiveData.value = Resource.error(
                            msg, null, SollarixErrorCode.UNKNOWN_ERROR_CODE
                        )
                    } else {
                        // The first residency's unit becomes the saved selection, so later calls
                        // take the cached-id path above.
                        unitRepositorySharedPreferences.edit()
                            .putLong("selectedUnitId", firstResidency.unit).apply()
                        // Emission happens on the disk executor after comparing with the current
                        // value and checking the assortment table.
                        emitCurrentUnitIdIfChanged(firstResidency.unit)
                    }
                } else if (it.status == Status.ERROR) {
                    // The account error is forwarded with its own message and error code, using
                    // the unknown code when none is present.
                    unitRepositoryCurrentUnitIdLiveData.value = Resource.error(
                        it.message,
                        null,
                        it.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                }
                return@switchMap unitRepositoryCurrentUnitIdLiveData
            }
        }

        // Reached only when the saved id is already the one emitted.
        return unitRepositoryCurrentUnitIdLiveData
    }

    override fun getResidenciesForAvailableUnits(): LiveData<Resource<List<Residency>>> {
        // Each available-unit-id emission may start a fresh residency fetch; all calls return the
        // same shared residency LiveData.
        return getAvailableUnits().switchMap {
            onResidenciesForAvailableUnitsLoaded(it)
        }
    }

    override fun getUnit(unitId: Long): LiveData<Resource<UnitWithHubs>> {
        // shouldFetch returns true for any cached value, so every use asks the network for the
        // unit; the DAO LiveData gives the cached unit with its hubs.
        return object : NetworkBoundResource<UnitWithHubs, UnitResponse>(executorProvider) {

            override fun saveCallResult(item: UnitResponse) {
                // Stores both the unit row and each hub row, so findWithHubs can rebuild
                // UnitWithHubs from the database.
                saveUnit(item)
            }

            override fun shouldFetch(hubs: UnitWithHubs?): Boolean = true

            override fun loadFromDb(): LiveData<UnitWithHubs> = unitDao.findWithHubs(unitId)

            override fun createCall(): LiveData<ApiResponse<UnitResponse>> = unitService.observeUnit(unitId)
        }.asLiveData()
    }

    override fun getUnitIdNamePairs(unitIdList: List<Long>): LiveData<Resource<List<Pair<Long, String>>>> {
        val unitIdNamePairsLiveData = MutableLiveData<Resource<List<Pair<Long, String>>>>()
        // Needs only the unit lookup per id, not the building lookup, so each unit costs one
        // network call.
        executorProvider.networkIO().execute { postUnitIdNamePairs(unitIdList, unitIdNamePairsLiveData) }
        return unitIdNamePairsLiveData
    }

    override fun selectCurrentUnit(selectedUnitId: Long): LiveData<Resource<Long>> {
        // Same first-success guard as getCurrentUnitId: a later residency refresh does not
        // re-validate or re-emit the selection.
        var accountResidenciesLoaded = false
        return accountRepository.getAccountResidencies().switchMap {
            if (it.status == Status.SUCCESS && !it.data.isNullOrEmpty()) {
                if (accountResidenciesLoaded) return@switchMap unitRepositoryCurrentUnitIdLiveData
                else accountResidenciesLoaded = true

                // An id of -1 is never matched and is handled as not found.
                val selectedResidency =
                    if (selectedUnitId != -1L) it.data.firstOrNull { residency -> residency.unit == selectedUnitId }
                    else null
                // If the unit is not among the user's residencies, an error is set and the saved
                // id is removed, so the next getCurrentUnitId falls back to the first residency.
                if (selectedResidency == null) {
                    val msg = "Unit id $selectedUnitId was not found in the list of available residencies"
                    Timber.e(msg)
                    unitRepositoryCurrentUnitIdLiveData.value = Resource.error(
                        msg, null, SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                    unitRepositorySharedPreferences.edit().remove("selectedUnitId").apply()
                } else {
                    unitRepositorySharedPreferences.edit()
                        .putLong("selectedUnitId", selectedResidency.unit).apply()
                    // Saved before emitting, so a call to getCurrentUnitId made during the async
                    // emit already reads the new id from prefs.
                    emitCurrentUnitIdIfChanged(selectedResidency.unit)
                }
            } else if (it.status == Status.ERROR) {
                unitRepositoryCurrentUnitIdLiveData.value = Resource.error(
                    it.message,
                    null,
                    it.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }

            // Always returns the shared LiveData, so every selectCurrentUnit caller and every
            // current-unit chain observes the same id stream.
            unitRepositoryCurrentUnitIdLiveData
        }
    }

    override fun addRoommate(unitId: Long, firstName: String, lastName: String, emailAddress: String): LiveData<Resource<Boolean>> {
        val residencyAddSuccess = MutableLiveData<Resource<Boolean>>()
        // The create call returns LiveData; each response is handed to the disk executor, which
        // updates the cached residency list and then reports success or failure.
        return unitService.createResidency(
            unitId,
            ResidencyBody(
                firstName = firstName,
                lastName = lastName,
                email = emailAddress
            )
        ).switchMap {
            onAddResidencyResponse(residencyAddSuccess, it)
        }
    }

    override fun deleteResidency(residency: Residency): LiveData<Resource<Boolean>> {
        val residencyDeleteSuccess = MutableLiveData<Resource<Boolean>>()
        // The network delete and the local removal run one after the other, network first; the
        // local state changes only after the server accepts the delete.
        executorProvider.networkIO().execute { deleteResidencyOnNetwork(residency, residencyDeleteSuccess) }
        return residencyDeleteSuccess
    }

    private fun emitCurrentUnitIdIfChanged(unitId: Long) {
        Timber.d("In the emit for current unit id")
        // The comparison and the assortment count run on the disk executor because
        // assortmentDao.count() is a blocking database read.
        executorProvider.diskIO().execute { checkAndEmitCurrentUnitId(unitId) }
    }

    private fun deleteResidencyOnNetwork(
        residency: Residency,
        residencyDeleteSuccess: MutableLiveData<Resource<Boolean>>
    ) {
        // Any exception from executing the call becomes an error Resource with value false and
        // stops the flow before local data is touched.
        val result = try {
            unitService.deleteResidency(residency.unit, residency.id).execute()
        } catch (e: Exception) {
            residencyDeleteSuccess.postValue(
                Resource.error(
                    e.message,
                    false,
                    SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            )
            return
        }

        // A non-2xx reply posts the error body text as the message, also with value false.
        if (!result.isSuccessful) {
            residencyDeleteSuccess.postValue(
                Resource.error(
                    result.errorBody()?.string(),
                    false,
                    SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            )
            return
        }

        // Switches to the disk executor for the DAO delete; the success flag is posted only after
        // that step.
        executorProvider.diskIO().execute { removeDeletedResidency(residency, residencyDeleteSuccess) }
    }

    private fun removeDeletedResidency(
        residency: Residency,
        residencyDeleteSuccess: MutableLiveData<Resource<Boolean>>
    ) {
        val currentResidencies = unitRepositoryResidenciesForAvailableUnitsLiveData.value

        // The shared list is edited only when it holds a successful list; a loading or error state
        // is left for the next fetch to replace.
        if (currentResidencies?.status == Status.SUCCESS) {
            // Removes by residency id, so other residencies in the same unit stay in the list.
            val newResidencies = currentResidencies.data?.filter { it.id != residency.id }
            unitRepositoryResidenciesForAvailableUnitsLiveData.postValue(
                Resource.success(newResidencies ?: emptyList())
            )
        }
        residencyDao.deleteById(residency.id)
        residencyDeleteSuccess.postValue(Resource.success(true))
    }

    private fun onAccessOptionsForCurrentUnitLoaded(
        accessOptionsDummyLiveData: MutableLiveData<Resource<List<BuildingAccessOption>>>,
        currentUnitResource: Resource<UnitWithHubs>
    ): LiveData<Resource<List<BuildingAccessOption>>> {
        val currentUnit = currentUnitResource.data
        // Errors from the unit chain are copied onto the holder; a loading emission without data
        // leaves it as is.
        if (currentUnitResource.status == Status.ERROR) {
            accessOptionsDummyLiveData.value = Resource.error(
                currentUnitResource.message,
                null,
                currentUnitResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
            )
        } else if (currentUnit != null) {
            // The call is keyed by unit id while the cache is keyed by building id, so both come
            // from the loaded unit.
            return getAccessOptionsForBuilding(currentUnit.unit.id, currentUnit.unit.building)
        }

        return accessOptionsDummyLiveData
    }

    private fun onAvailableUnitsResidenciesLoaded(
        unitIdListLiveData: MutableLiveData<Resource<List<Long>>>,
        residenciesResource: Resource<List<Residency>>
    ): LiveData<Resource<List<Long>>> {
        // Keeps one unit id per residency in order; two residencies on the same unit give that id
        // twice.
        val unitIdList = residenciesResource.data?.map { it.unit }
        // The when covers all three statuses, so every emission updates the holder; during loading
        // the partial id list is passed through.
        unitIdListLiveData.value = when (residenciesResource.status) {
            Status.SUCCESS -> Resource.success(unitIdList)
            Status.LOADING -> Resource.loading(unitIdList)
            Status.ERROR -> Resource.error(
                residenciesResource.message,
                null,
                residenciesResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
            )
        }
        return unitIdListLiveData
    }

    private fun onBuildingUnitNamePairForCurrentUnitIdLoaded(
        buildingUnitNamePairLiveData: MutableLiveData<Resource<Pair<String, String>>>,
        currentUnitIdResource: Resource<Long>
    ): LiveData<Resource<Pair<String, String>>> {
        val currentUnitId = currentUnitIdResource.data
        // A loading id with no data does nothing; a known id, even during loading, starts the
        // network lookup.
        if (currentUnitIdResource.status == Status.ERROR) {
            buildingUnitNamePairLiveData.value = Resource.error(
                currentUnitIdResource.message,
                null,
                currentUnitIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
            )
        } else if (currentUnitId != null) {
            executorProvider.networkIO().execute {
                postBuildingUnitNamePair(
                    currentUnitId,
                    buildingUnitNamePairLiveData
                )
            }
        }

        return buildingUnitNamePairLiveData
    }

    private fun onCurrentResidencyLoaded(
        currentResidencyLiveData: MutableLiveData<Resource<Residency>>,
        currentUnitIdResource: Resource<Long>
    ): LiveData<Resource<Residency>> {
        val currentUnitId = currentUnitIdResource.data
        if (currentUnitIdResource.status == Status.ERROR) {
            currentResidencyLiveData.value = Resource.error(
                currentUnitIdResource.message,
                null,
                currentUnitIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
            )
        } else if (currentUnitIdResource.status == Status.SUCCESS && currentUnitId != null) {
            // Observes the DAO result, so a later insert or delete for that unit re-runs this
            // mapping.
            return residencyDao.getByUnit(currentUnitId).switchMap { residency ->
                currentResidencyLiveData.value = if (residency == null) {
                    Resource.error(
                        "Residency could not be found for unit",
                        null,
                        SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                } else {
                    Resource.success(residency)
                }
                return@switchMap currentResidencyLiveData
            }
        }

        return currentResidencyLiveData
    }

    private fun onCurrentResidencyIdLoaded(
        currentResidencyIdLiveData: MutableLiveData<Resource<Long>>,
        currentResidencyResource: Resource<Residency>
    ): LiveData<Resource<Long>> {
        val currentResidency = currentResidencyResource.data
        // A success without a residency sets nothing, and a loading emission leaves the previous
        // value in place.
        if (currentResidencyResource.status == Status.SUCCESS && currentResidency != null) {
            currentResidencyIdLiveData.value = Resource.success(currentResidency.id)
        } else if (currentResidencyResource.status == Status.ERROR) {
            currentResidencyIdLiveData.value = Resource.error(
                currentResidencyResource.message,
                null,
                currentResidencyResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
            )
        }

        return currentResidencyIdLiveData
    }

    private fun onCurrentUnitIdLoaded(
        currentUnitErrorSubscription: MutableLiveData<Resource<UnitWithHubs>>,
        currentUnitIdResource: Resource<Long>
    ): LiveData<Resource<UnitWithHubs>> {
        val currentUnitId = currentUnitIdResource.data
        if (currentUnitIdResource.status == Status.ERROR) {
            currentUnitErrorSubscription.value = Resource.error(
                currentUnitIdResource.message,
                null,
                currentUnitIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
            )
        } else if (currentUnitId != null) {
            // Switches to getUnit, which refetches the unit every time the current id changes.
            return getUnit(currentUnitId)
        }

        return currentUnitErrorSubscription
    }

    private fun onResidenciesForAvailableUnitsLoaded(
        availableUnitsResource: Resource<List<Long>>
    ): LiveData<Resource<List<Residency>>> {
        val availableUnits = availableUnitsResource.data
        // Loading keeps the last shared residency list instead of clearing it; only errors are
        // copied over.
        if (availableUnitsResource.status != Status.SUCCESS) {
            if (availableUnitsResource.status == Status.ERROR) {
                unitRepositoryResidenciesForAvailableUnitsLiveData.value = Resource.error(
                    availableUnitsResource.message,
                    null,
                    availableUnitsResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }
        } else if (availableUnits.isNullOrEmpty()) {
            // No units means an empty success straight away, with no network call.
            unitRepositoryResidenciesForAvailableUnitsLiveData.value = Resource.success(emptyList())
        } else {
            executorProvider.networkIO().execute { fetchResidenciesForUnits(availableUnits) }
        }

        return unitRepositoryResidenciesForAvailableUnitsLiveData
    }

    private fun getAccessOptionsForBuilding(
        unitId: Long,
        buildingId: Long
    ): LiveData<Resource<List<BuildingAccessOption>>> {
        // shouldFetch returns true for any cached value, so access options are requested from the
        // network on every use.
        return object : NetworkBoundResource<List<BuildingAccessOption>, List<AccessOptionResponse>>(executorProvider) {
            override fun shouldFetch(data: List<BuildingAccessOption>?): Boolean = true

            override fun loadFromDb(): LiveData<List<BuildingAccessOption>> {
                return buildingAccessOptionDao.getByBuildingId(buildingId)
            }

            override fun saveCallResult(item: List<AccessOptionResponse>) {
                // Deleting the building's rows before inserting replaces the whole set, so options
                // the server no longer returns drop out of the cache.
                buildingAccessOptionDao.deleteByBuildingId(buildingId)
                buildingAccessOptionDao.insertAll(item.map { BuildingAccessOption(it) })
            }

            override fun createCall(): LiveData<ApiResponse<List<AccessOptionResponse>>> {
                return unitService.observeAccessOptions(unitId)
            }
        }.asLiveData()
    }

    private fun onAddResidencyResponse(
        residencyAddSuccess: MutableLiveData<Resource<Boolean>>,
        apiResponse: ApiResponse<ResidencyResponse>
    ): LiveData<Resource<Boolean>> {
        // The response is handled off the main thread because a success may rebuild the shared
        // residency list.
        executorProvider.diskIO().execute { postAddResidencyResult(apiResponse, residencyAddSuccess) }
        return residencyAddSuccess
    }

    private fun checkAndEmitCurrentUnitId(unitId: Long) {
        // A missing current value counts as -1, so the first real id always counts as a change.
        val currentUnitId = unitRepositoryCurrentUnitIdLiveData.value?.data ?: -1L
        val assortmentCount = assortmentDao.count()

        // Assortments are refreshed when the unit changes or the table is empty. Example: current
        // 3, new 5 gives a refresh and an emit of 5; current 5, new 5 with 0 rows gives a refresh
        // only; current 5 with 4 rows does nothing.
        if (currentUnitId != unitId || assortmentCount <= 0) {
            executorProvider.networkIO().execute {
                updateAssortmentsFromBackend()
            }
            if (currentUnitId != unitId) {
                Timber.d("Unit id changed from $currentUnitId to $unitId, emitting")
                // postValue is used because this runs on the disk executor, not the main thread.
                unitRepositoryCurrentUnitIdLiveData.postValue(Resource.success(unitId))
            }
        }
    }

    private fun fetchResidenciesForUnits(unitIdList: List<Long>) {
        val orderedResidencyList = mutableListOf<Residency>()
        // Units are fetched one after another, so the result follows unitIdList order, with each
        // unit's residencies grouped together.
        unitIdList.forEach { unitId ->
            val result = try {
                unitService.getResidencies(unitId).execute()
            } catch (e: Exception) {
                unitRepositoryResidenciesForAvailableUnitsLiveData.postValue(
                    Resource.error(
                        e.message,
                        null,
                        SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                )
                // An exception on any unit ends the whole fetch; residencies already gathered are
                // dropped and only the error is posted.
                return
            }

            val residencyList = result.body()
            // A failed response or an empty body also ends the fetch with the error body text as
            // the message.
            if (!result.isSuccessful || residencyList == null) {
                unitRepositoryResidenciesForAvailableUnitsLiveData.postValue(
                    Resource.error(
                        result.errorBody()?.string(),
                        null,
                        SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                )
                return
            } else {
                orderedResidencyList.addAll(residencyList)
            }
        }

        // Replaces the shared list, including any entries added or removed locally since the last
        // fetch.
        unitRepositoryResidenciesForAvailableUnitsLiveData.postValue(Resource.success(orderedResidencyList))
    }

    private fun updateAssortmentsFromBackend() {
        // Failures are only logged: the existing assortments and keys are kept, and the unit
        // selection goes on.
        val result = try {
            assortmentService.getAssortmentsCall().execute()
        } catch (e: Exception) {
            Timber.e("Error updating assortments from backend.")
            return
        }

        if (!result.isSuccessful) {
            Timber.e("Error updating assortments from backend: ${result.errorBody()?.toString()}")
            return
        }

        val assortments = result.body() ?: return
        // Mobile keys are cleared along with the assortments, and both are cleared only once a
        // body has arrived, so a failed request leaves the local data unchanged.
        saltoSvnMobileKeyDao.deleteAll()
        assortmentDao.deleteAll()
        assortmentDao.insertAll(assortments.map { Assortment(it) })
    }

    private fun saveUnit(unitResponse: UnitResponse) {
        // Hubs are inserted one by one after the unit; a null hub list stores just the unit.
        unitDao.insert(Unit(unitResponse))
        unitResponse.hubs?.forEach { hubResponse ->
            hubDao.insert(Hub(hubResponse))
        }
    }

    private fun postAddResidencyResult(
        apiResponse: ApiResponse<ResidencyResponse>,
        residencyAddSuccess: MutableLiveData<Resource<Boolean>>
    ) {
        // Only a success changes the shared list; an error response maps to false with its own
        // message and code, and any other ApiResponse subtype maps to false with no message.
        val resource = when (apiResponse) {
            is ApiSuccessResponse -> {
                val currentResidenciesResource =
                    unitRepositoryResidenciesForAvailableUnitsLiveData.value
                // The new residency is appended only when the shared list holds a successful
                // state, so a list that is loading or in error is not given a partial entry.
                if (currentResidenciesResource != null &&
                    currentResidenciesResource.status == Status.SUCCESS
                ) {
                    val newResidencies = currentResidenciesResource.data?.toMutableList()
                    newResidencies?.add(Residency(apiResponse.body))
                    unitRepositoryResidenciesForAvailableUnitsLiveData.postValue(
                        Resource.success(newResidencies)
                    )
                }
                Resource.success(true)
            }
            is ApiErrorResponse -> Resource.error(
                apiResponse.errorMessage,
                false,
                apiResponse.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
            )
            else -> Resource.error(null, false, SollarixErrorCode.UNKNOWN_ERROR_CODE)
        }

        residencyAddSuccess.postValue(resource)
    }

    private fun postBuildingNamesForUnits(
        unitIdList: List<Long>,
        buildingNameListLiveData: MutableLiveData<Resource<List<String>>>
    ) {
        var failureResource: Resource<List<String>>? = null
        val buildingNameList = mutableListOf<String>()

        // Goes through getBuildingUnitNamePairFor and keeps only the building name, the first
        // member of each pair.
        for (unitId in unitIdList) {
            val buildingUnitNamePair = try {
                getBuildingUnitNamePairFor(unitId)
            } catch (e: Exception) {
                failureResource = Resource.error(e.message, null, SollarixErrorCode.UNKNOWN_ERROR_CODE)
                // Stops at the first failing unit; the names already collected are dropped because
                // the failure Resource is posted in their place.
                break
            }

            buildingNameList.add(buildingUnitNamePair.first)
        }

        buildingNameListLiveData.postValue(failureResource ?: Resource.success(buildingNameList))
    }

    private fun postBuildingUnitNamePair(
        unitId: Long,
        buildingUnitNamePairLiveData: MutableLiveData<Resource<Pair<String, String>>>
    ) {
        // Every failure from the unit or building lookup arrives here as an Exception and is
        // posted as an error with the unknown code.
        val buildingUnitNamePair = try {
            getBuildingUnitNamePairFor(unitId)
        } catch (e: Exception) {
            buildingUnitNamePairLiveData.postValue(
                Resource.error(e.message, null, SollarixErrorCode.UNKNOWN_ERROR_CODE)
            )
            return
        }

        buildingUnitNamePairLiveData.postValue(Resource.success(buildingUnitNamePair))
    }

    private fun postBuildingUnitNamePairs(
        unitIdList: List<Long>,
        buildingUnitNamePairsLiveData: MutableLiveData<Resource<List<Pair<String, String>>>>
    ) {
        var failureResource: Resource<List<Pair<String, String>>>? = null
        val buildingUnitNamePairs = mutableListOf<Pair<String, String>>()

        // Same stop-at-first-failure rule as postBuildingNamesForUnits, but the full building/unit
        // pairs are kept.
        for (unitId in unitIdList) {
            val buildingUnitNamePair = try {
                getBuildingUnitNamePairFor(unitId)
            } catch (e: Exception) {
                failureResource = Resource.error(e.message, null, SollarixErrorCode.UNKNOWN_ERROR_CODE)
                break
            }

            buildingUnitNamePairs.add(buildingUnitNamePair)
        }

        buildingUnitNamePairsLiveData.postValue(failureResource ?: Resource.success(buildingUnitNamePairs))
    }

    private fun postUnitIdNamePairs(
        unitIdList: List<Long>,
        unitIdNamePairsLiveData: MutableLiveData<Resource<List<Pair<Long, String>>>>
    ) {
        var failureResource: Resource<List<Pair<Long, String>>>? = null
        val unitIdNamePairs = mutableListOf<Pair<Long, String>>()

        for (unitId in unitIdList) {
            val unitResponse = try {
                fetchUnitResponse(unitId)
            } catch (e: Exception) {
                failureResource = Resource.error(e.message, null, SollarixErrorCode.UNKNOWN_ERROR_CODE)
                break
            }

            // Pairs each requested id with the name from the server, keeping the order of
            // unitIdList.
            unitIdNamePairs.add(Pair(unitId, unitResponse.name))
        }

        unitIdNamePairsLiveData.postValue(failureResource ?: Resource.success(unitIdNamePairs))
    }

    /**
     * Returns a Pair containing the building name and unit name of the unit with the
     * specified unit id, or throws an Exception if there was an error
     */
    private fun getBuildingUnitNamePairFor(unitId: Long): Pair<String, String> {
        // Failures in the building step are rethrown with this one message, so callers see neither
        // the cause nor which of the two calls failed.
        val errorMessage = "Error retrieving building name for unit id $unitId"
        val unitResponse = fetchUnitResponse(unitId)
        val buildingResponseCallResult = try {
            // The building is looked up by the id carried in the unit response, so each pair costs
            // two blocking calls.
            buildingService.getBuildingCall(unitResponse.building).execute()
        } catch (e: Exception) {
            Timber.e(errorMessage)
            throw Exception(errorMessage)
        }

        val buildingResponse = buildingResponseCallResult?.body()
        // A failed status or an empty body is treated like an exception.
        if (buildingResponseCallResult?.isSuccessful != true || buildingResponse == null) {
            Timber.e(errorMessage)
            throw Exception(errorMessage)
        }

        // Building name first, unit name second; callers depend on this order.
        return Pair(buildingResponse.name, unitResponse.name)
    }

    private fun fetchUnitResponse(unitId: Long): UnitResponse {
        val errorMessage = "Error retrieving unit for unit id $unitId"
        // Only building the call object is wrapped here; an exception from execute below
        // propagates unchanged, and callers catch any Exception anyway.
        val unitResponseCall = try {
            unitService.getUnit(unitId)
        } catch (e: Exception) {
            Timber.e(errorMessage)
            throw Exception(errorMessage)
        }

        val unitResponseCallResult = unitResponseCall.execute()
        val unitResponse = unitResponseCallResult.body()
        // A non-success status or an empty body is turned into an Exception with a message naming
        // the unit id.
        if (!unitResponseCallResult.isSuccessful || unitResponse == null) {
            Timber.e(errorMessage)
            throw Exception(errorMessage)
        }

        return unitResponse
    }
}

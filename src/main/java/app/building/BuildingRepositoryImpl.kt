/*
 * Exposes the current unit's building temperature units, time zone and guest-access flag as
 * LiveData of Resource. Each public method switchMaps over unitRepository.getCurrentUnit() and
 * reads the building id from a successful unit. It then either loads the building through a
 * NetworkBoundResource or calls the configuration endpoint, and writes the mapped result into one
 * MutableLiveData created per method call. Unit errors are copied into that LiveData, with
 * UNKNOWN_ERROR_CODE when no code is given. The temperature path also shows a cached building read
 * from disk first.
 */
package app.building

import building.BuildingDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import executor.ExecutorProvider
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.building.Building
import com.sollarix.core.model.building.BuildingTemperatureUnit
import com.sollarix.core.repository.building.BuildingRepository
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.service.response.BuildingConfigurationResponse
import com.sollarix.core.service.response.BuildingResponse
import api.BuildingService
import network.NetworkBoundResource

/**
 * BuildingRepository implementation.
 */
internal class BuildingRepositoryImpl(
    private val unitRepository: UnitRepository,
    private val buildingService: BuildingService,
    private val buildingDao: BuildingDao,
    private val executorProvider: ExecutorProvider
) : BuildingRepository {

    override fun getBuildingTemperatureUnitsForCurrentUnit(): LiveData<Resource<BuildingTemperatureUnit>> {
        // Created once per call and returned by every branch, so when a new unit arrives,
        // observers keep the last value until a branch overwrites it.
        val buildingTemperatureUnitsLiveData = MutableLiveData<Resource<BuildingTemperatureUnit>>()
        // Token compared by identity: a cached value is posted only while this still holds the
        // object set for the emission that started the cache read.
        var currentRequest: Any? = null
        return Transformations.switchMap(unitRepository.getCurrentUnit()) { unitResource ->
            currentRequest = null
            when {
                unitResource.status == Status.SUCCESS && unitResource.data != null -> {
                    val buildingId = unitResource.data!!.unit.building
                    // A fresh object per emission, so two emissions never share a token, even for
                    // the same building id.
                    val request = Any()
                    currentRequest = request
                    // Show the cached temperature units while the building loads
                    executorProvider.diskIO().execute {
                        // This runs on the disk executor; the cached value is set on the main
                        // thread only while no newer value has arrived.
                        cacheTemperatureUnits(buildingId, buildingTemperatureUnitsLiveData) { currentRequest === request }
                    }
                    // Inner switchMap over the building load; the outer switchMap drops it when
                    // the unit changes.
                    Transformations.switchMap(loadBuilding(buildingId)) {
                        // After an error, or a success with data, the token is dropped so a slow
                        // cache read cannot replace the final value with a loading one.
                        if (it.status == Status.ERROR || (it.status == Status.SUCCESS && it.data != null)) {
                            currentRequest = null
                        }
                        toTemperatureUnits(buildingTemperatureUnitsLiveData, it)
                    }
                }
                // A unit error has no building to load; the message and code are copied with null
                // data.
                unitResource.status == Status.ERROR -> {
                    buildingTemperatureUnitsLiveData.setValue(
                        Resource.error(
                            unitResource.message,
                            null,
                            unitResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                        )
                    )
                    buildingTemperatureUnitsLiveData
                }
                else -> {
                    buildingTemperatureUnitsLiveData
                }
            }
        }
    }

    override fun getBuildingTimeZoneForCurrentUnit(): LiveData<Resource<String>> {
        val buildingTimeZoneLiveData = MutableLiveData<Resource<String>>()
        return Transformations.switchMap(unitRepository.getCurrentUnit()) { unitResource ->
            when {
                unitResource.status == Status.SUCCESS && unitResource.data != null -> {
                    val buildingId = unitResource.data!!.unit.building
                    // Unlike the temperature path, there is no cache preload and no token; values
                    // appear only as the building load emits.
                    Transformations.switchMap(loadBuilding(buildingId)) {
                        toTimeZone(buildingTimeZoneLiveData, it)
                    }
                }
                unitResource.status == Status.ERROR -> {
                    buildingTimeZoneLiveData.setValue(
                        Resource.error(
                            unitResource.message,
                            null,
                            unitResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                        )
                    )
                    buildingTimeZoneLiveData
                }
                else -> {
                    buildingTimeZoneLiveData
                }
            }
        }
    }

    override fun getGuestAccessEnabledForCurrentBuilding(): LiveData<Resource<Boolean>> {
        val buildingGuestAccessEnabledLiveData = MutableLiveData<Resource<Boolean>>()
        return Transformations.switchMap(unitRepository.getCurrentUnit()) { unitResource ->
            when {
                unitResource.status == Status.SUCCESS && unitResource.data != null -> {
                    val buildingId = unitResource.data!!.unit.building
                    // Bypasses the DAO: each successful unit emission starts a new configuration
                    // request, and nothing is stored.
                    Transformations.switchMap(buildingService.getBuildingConfigurationAsync(buildingId)) {
                        toGuestAccess(buildingGuestAccessEnabledLiveData, it)
                    }
                }
                unitResource.status == Status.ERROR -> {
                    buildingGuestAccessEnabledLiveData.setValue(
                        Resource.error(
                            unitResource.message,
                            null,
                            unitResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                        )
                    )
                    buildingGuestAccessEnabledLiveData
                }
                else -> {
                    buildingGuestAccessEnabledLiveData
                }
            }
        }
    }

    /**
     * shouldFetch always returns true, so each call reads the DAO LiveData and also fetches from
     * the network, saving the response through buildingDao.insert.
     */
    private fun loadBuilding(buildingId: Long): LiveData<Resource<Building>> {
        return object : NetworkBoundResource<Building, BuildingResponse>(executorProvider) {
            override fun saveCallResult(item: BuildingResponse) { buildingDao.insert(Building(item)) }

            override fun shouldFetch(data: Building?) = true

            override fun loadFromDb() = buildingDao.getBuildingLiveData(buildingId)

            override fun createCall() = buildingService.getBuilding(buildingId)
        }.asLiveData()
    }

    /**
     * Runs on the disk executor, because getBuildingOnce is a synchronous read. If no row is
     * stored, nothing is posted. A found row is handed to the main thread, where setValue is
     * allowed.
     */
    private fun cacheTemperatureUnits(
        buildingId: Long,
        buildingTemperatureUnitsLiveData: MutableLiveData<Resource<BuildingTemperatureUnit>>,
        isCurrent: () -> Boolean
    ) {
        buildingDao.getBuildingOnce(buildingId)?.let {
            executorProvider.mainThread().execute {
                // isCurrent is checked on the main thread, where currentRequest is also written,
                // so the check and the post see the same token. The cached units are sent as
                // loading, because the network result may still differ.
                if (isCurrent()) buildingTemperatureUnitsLiveData.setValue(Resource.loading(it.temperatureUnits))
            }
        }
    }

    private fun toTemperatureUnits(
        buildingTemperatureUnitsLiveData: MutableLiveData<Resource<BuildingTemperatureUnit>>,
        buildingResource: Resource<Building>
    ): LiveData<Resource<BuildingTemperatureUnit>> {
        // Only two statuses change the output. For example, a LOADING resource leaves the current
        // value in place, whether it is cached units or nothing.
        val building = buildingResource.data
        when {
            buildingResource.status == Status.SUCCESS && building != null -> {
                // Success replaces any cached loading value with the loaded units.
                buildingTemperatureUnitsLiveData.setValue(Resource.success(building.temperatureUnits))
            }
            // The error carries null data, so a cached value shown before is not kept in the error
            // resource.
            buildingResource.status == Status.ERROR -> {
                buildingTemperatureUnitsLiveData.setValue(
                    Resource.error(
                        buildingResource.message,
                        null,
                        buildingResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                )
            }
        }
        return buildingTemperatureUnitsLiveData
    }

    private fun toTimeZone(
        buildingTimeZoneLiveData: MutableLiveData<Resource<String>>,
        buildingResource: Resource<Building>
    ): LiveData<Resource<String>> {
        // Same mapping as toTemperatureUnits, applied to timezoneName.
        val building = buildingResource.data
        when {
            buildingResource.status == Status.SUCCESS && building != null -> {
                buildingTimeZoneLiveData.setValue(Resource.success(building.timezoneName))
            }
            buildingResource.status == Status.ERROR -> {
                buildingTimeZoneLiveData.setValue(
                    Resource.error(
                        buildingResource.message,
                        null,
                        buildingResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                )
            }
        }
        return buildingTimeZoneLiveData
    }

    private fun toGuestAccess(
        buildingGuestAccessEnabledLiveData: MutableLiveData<Resource<Boolean>>,
        configurationResponse: ApiResponse<BuildingConfigurationResponse>
    ): LiveData<Resource<Boolean>> {
        // Only a success response gives a value. Every other response type becomes an error.
        if (configurationResponse is ApiSuccessResponse) {
            buildingGuestAccessEnabledLiveData.setValue(Resource.success(configurationResponse.body.guestAccess))
        } else {
            // An ApiErrorResponse contributes its message and code. Any other non-success type
            // yields a null message and UNKNOWN_ERROR_CODE.
            buildingGuestAccessEnabledLiveData.setValue(
                Resource.error(
                    (configurationResponse as? ApiErrorResponse)?.errorMessage,
                    null,
                    (configurationResponse as? ApiErrorResponse)?.errorCode
                        ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            )
        }
        return buildingGuestAccessEnabledLiveData
    }
}

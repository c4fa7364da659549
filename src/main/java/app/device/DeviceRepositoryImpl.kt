/*
 * Serves device, feature, door-code and mobile-key data as LiveData of Resource by combining local
 * DAOs with remote services, and forwards unlock requests to the lock SDK. Three patterns recur.
 * Single-entity reads go through NetworkBoundResource. Batch calls and mutations make blocking
 * Retrofit calls on the network executor and hand database writes to the disk executor.
 * Context-dependent reads chain Transformations.switchMap over the current unit or residency. Most
 * methods create a fresh MutableLiveData per call, but the favorite-device chain writes into the
 * injected deviceRepositoryOrderedFavoriteDevicesLiveData, so every caller of that chain shares
 * one holder. Door-code updates are confirmed by watching the stored row for the new pin, with a
 * 20-second timer as a fallback.
 */
package app.device

import device.AbstractDeviceDao as DeviceDao
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import api.AccessManagementService
import api.DeviceService
import api.FeatureService
import api.SaltoSvnService
import app.assortment.AssortmentRepository
import com.sollarix.core.livedata.api.ApiEmptyResponse
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.assortment.Assortment
import com.sollarix.core.model.device.Device
import com.sollarix.core.model.device.DeviceCategory
import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.doorcode.DoorCodeDetail
import com.sollarix.core.model.doorcode.DoorCodeDetailType
import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.room.RoomWithDevices
import com.sollarix.core.model.saltosvn.SaltoSvnDoorAccess
import com.sollarix.core.model.saltosvn.SaltoSvnMobileKey
import com.sollarix.core.repository.device.DeviceRepository
import com.sollarix.core.repository.feature.FeatureDao
import com.sollarix.core.repository.room.RoomRepository
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.service.request.DeviceBody
import com.sollarix.core.service.request.DoorCodeDetailUpdateBody
import com.sollarix.core.service.request.FeatureBody
import com.sollarix.core.service.response.DeviceResponse
import com.sollarix.core.service.response.DoorCodeDetailResponse
import com.sollarix.core.service.response.FeatureResponse
import com.sollarix.core.service.response.SaltoSvnDoorAccessResponse
import com.sollarix.core.service.response.SaltoSvnMobileKeyResponse
import com.oblevex.justinmobile.sdk.ble.b_2
import com.oblevex.justinmobile.sdk.ble.e_2
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import app.doorcode.DoorCodeDao as DoorCodeDetailDao
import executor.ExecutorProvider
import network.NetworkBoundResource
import retrofit2.Response
import saltosvn.SaltoSvnMobileKeyDao
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Writes made from executor threads use postValue, while writes inside switchMap callbacks use
 * setValue because those callbacks run on the main thread. The injected favorite-devices LiveData
 * is the one piece of state that outlives a single method call.
 */
class DeviceRepositoryImpl(
    private val deviceDao: DeviceDao,
    private val doorCodeDetailDao: DoorCodeDetailDao,
    private val featureDao: FeatureDao,
    private val saltoSvnMobileKeyDao: SaltoSvnMobileKeyDao,
    private val accessManagementService: AccessManagementService,
    private val deviceService: DeviceService,
    private val featureService: FeatureService,
    private val saltoSvnService: SaltoSvnService,
    private val assortmentRepository: AssortmentRepository,
    private val roomRepository: RoomRepository,
    private val unitRepository: UnitRepository,
    private val executorProvider: ExecutorProvider,
    private val deviceRepositoryOrderedFavoriteDevicesLiveData: MutableLiveData<Resource<List<DeviceWithFeatures>>>
) : DeviceRepository {

    /**
     * Reads only the local store, with no network request. The returned LiveData has no value
     * until the disk read finishes, and a missing key produces an error Resource with null data.
     * The key is written by saveMobileKey when getSaltoSvnMobileKeyForCurrentBuilding succeeds.
     */
    override fun getCachedSaltoSvnMobileKey(): LiveData<Resource<SaltoSvnMobileKey>> {
        val cachedMobileKeyLiveData = MutableLiveData<Resource<SaltoSvnMobileKey>>()
        executorProvider.diskIO().execute {
            val mobileKey = saltoSvnMobileKeyDao.getMobileKey()
            if (mobileKey == null) {
                cachedMobileKeyLiveData.postValue(
                    Resource.error(
                        "Cached key not present.",
                        null,
                        SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                )
            } else {
                cachedMobileKeyLiveData.postValue(Resource.success(mobileKey))
            }
        }
        return cachedMobileKeyLiveData
    }

    /**
     * shouldFetch ignores the cached value, so every call hits the network. The response is
     * written through saveDeviceResponse, which stores both the device row and its features, and
     * the observed DAO row then picks up the stored data.
     */
    override fun getDevice(deviceId: Long): LiveData<Resource<DeviceWithFeatures>> {

        return object : NetworkBoundResource<DeviceWithFeatures, DeviceResponse>(executorProvider) {
            override fun saveCallResult(item: DeviceResponse) {
                saveDeviceResponse(item)
            }

            override fun shouldFetch(data: DeviceWithFeatures?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<DeviceWithFeatures> {
                return deviceDao.observeDeviceWithFeatures(deviceId)
            }

            override fun createCall(): LiveData<ApiResponse<DeviceResponse>> {
                return deviceService.getDeviceAsync(deviceId)
            }
        }.asLiveData()
    }

    /**
     * All-or-nothing batch: ids are fetched one at a time with blocking calls, and the first
     * exception or unsuccessful response posts an error with an empty list and stops. Responses
     * gathered so far are discarded unsaved. For example, with ids [1, 2, 3] where 2 fails, only
     * one error is posted and device 1 is never stored.
     */
    override fun getDevices(deviceIdList: List<Long>): LiveData<Resource<List<DeviceWithFeatures>>> {

        val deviceListSubscription = MutableLiveData<Resource<List<DeviceWithFeatures>>>()

        executorProvider.networkIO().execute {
            val deviceResponseList = mutableListOf<DeviceResponse>()
            // An empty id list skips the loop and goes straight to the disk step, which still
            // posts a success built from the DAO query.
            for (deviceId in deviceIdList) {
                val response: Response<DeviceResponse>
                try {
                    val call = deviceService.getDevice(deviceId)
                    // The call is synchronous, which is why it runs on the network executor. Any
                    // exception from creating or executing the call is handled in the catch below.
                    response = call.execute()
                } catch (exception: Exception) {
                    deviceListSubscription.postValue(
                        Resource.error(
                            "Error grabbing device data for device $deviceId",
                            emptyList(),
                            SollarixErrorCode.UNKNOWN_ERROR_CODE
                        )
                    )
                    // This returns from the executor lambda only, so no further ids are requested
                    // and the disk step never runs.
                    return@execute
                }
                val deviceResponse = response.body()
                // A successful status with a null body is treated as a failure, the same as an
                // error status.
                if (response.isSuccessful && deviceResponse != null) {
                    deviceResponseList.add(deviceResponse)
                } else {
                    // errorBody can be null, in which case the error Resource carries a null
                    // message.
                    val errorMsg = response.errorBody()?.string()
                    deviceListSubscription.postValue(
                        Resource.error(
                            errorMsg,
                            emptyList(),
                            SollarixErrorCode.UNKNOWN_ERROR_CODE
                        )
                    )
                    return@execute
                }
            }

            // Saving is queued on the disk executor only after every response has arrived. Within
            // that one task all saves finish before the read below, so the read sees the new rows.
            executorProvider.diskIO().execute {
                for (deviceResponse in deviceResponseList) {
                    saveDeviceResponse(deviceResponse)
                }

                // The result is read back from the DAO rather than built from the responses, so it
                // includes the stored features.
                val result = deviceDao.findDevicesWithFeatures(deviceIdList)
                deviceListSubscription.postValue(Resource.success(result))
            }
        }
        return deviceListSubscription
    }

    /**
     * Each new unit-id emission re-runs mapFavoriteDevicesForUnitId and drops the previous inner
     * source. devicesLiveData is created once per call and reused for that call's error and
     * loading emissions.
     */
    override fun getFavoriteDevicesForCurrentUnit(shouldFetchFromNetwork: Boolean): LiveData<Resource<List<DeviceWithFeatures>>> {
        val devicesLiveData = MutableLiveData<Resource<List<DeviceWithFeatures>>>()
        return Transformations.switchMap(unitRepository.getCurrentUnitId()) { unitIdResource ->
            mapFavoriteDevicesForUnitId(
                devicesLiveData,
                unitIdResource,
                shouldFetchFromNetwork
            )
        }
    }

    /**
     * currentResidencyLoaded and doorAccessSource are locals captured by the switchMap lambda, so
     * they are shared across all residency emissions of this one returned LiveData but not across
     * calls.
     */
    override fun getSaltoDoorAccessForCurrentUser(): LiveData<Resource<List<SaltoSvnDoorAccess>>> {
        val doorAccessListLiveData = MutableLiveData<Resource<List<SaltoSvnDoorAccess>>>()
        var currentResidencyLoaded = false
        var doorAccessSource: LiveData<Resource<List<SaltoSvnDoorAccess>>>? = null
        return Transformations.switchMap(unitRepository.getCurrentResidency()) { resource ->
            val residency = resource.data
            // Loading states, and success without data, return the holder unchanged. Only an ERROR
            // status writes an error into it, with UNKNOWN_ERROR_CODE substituted when the
            // residency gave no code.
            if (resource.status != Status.SUCCESS || residency == null) {
                if (resource.status == Status.ERROR) {
                    doorAccessListLiveData.value = Resource.error(
                        resource.message,
                        null,
                        resource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                }
                return@switchMap doorAccessListLiveData
            }

            // Only the first loaded residency triggers a request
            if (currentResidencyLoaded) {
                // doorAccessSource is assigned in the same pass that sets the flag, so the
                // fallback only satisfies the nullable type. Returning the same source again keeps
                // switchMap on the existing request instead of issuing a new one.
                return@switchMap doorAccessSource ?: doorAccessListLiveData
            }
            currentResidencyLoaded = true

            // The building id of the first loaded residency selects the request. Each API emission
            // is written into the same holder by mapDoorAccessList.
            val doorAccessRequest = Transformations.switchMap(saltoSvnService.getSaltoDoorAccessForBuilding(residency.buildingId)) { apiResponse ->
                mapDoorAccessList(doorAccessListLiveData, apiResponse)
            }
            doorAccessSource = doorAccessRequest
            doorAccessRequest
        }
    }

    /**
     * Same single-request-per-returned-LiveData pattern as getSaltoDoorAccessForCurrentUser. Here
     * a successful response is also persisted by onMobileKeyResponse, so
     * getCachedSaltoSvnMobileKey can return the key later.
     */
    override fun getSaltoSvnMobileKeyForCurrentBuilding(): LiveData<Resource<SaltoSvnMobileKey>> {

        val mobileKeyLiveData = MutableLiveData<Resource<SaltoSvnMobileKey>>()
        var currentResidencyLoaded = false
        var mobileKeySource: LiveData<Resource<SaltoSvnMobileKey>>? = null
        return Transformations.switchMap(unitRepository.getCurrentResidency()) { resource ->
            val residency = resource.data
            if (resource.status != Status.SUCCESS || residency == null) {
                if (resource.status == Status.ERROR) {
                    mobileKeyLiveData.value = Resource.error(
                        resource.message,
                        null,
                        resource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                    )
                }
                return@switchMap mobileKeyLiveData
            }

            // Only the first loaded residency triggers a request
            if (currentResidencyLoaded) {
                // mobileKeySource is set together with the flag, so the fallback is only reached
                // for typing. Returning the same source keeps the first request subscribed.
                return@switchMap mobileKeySource ?: mobileKeyLiveData
            }
            currentResidencyLoaded = true

            val mobileKeyRequest = Transformations.switchMap(saltoSvnService.getSaltoSvnMobileKeyForBuilding(residency.buildingId)) { apiResponse ->
                onMobileKeyResponse(mobileKeyLiveData, apiResponse)
            }
            mobileKeySource = mobileKeyRequest
            mobileKeyRequest
        }
    }

    /**
     * Reduces every emission of the device's door-code list to its first UNIT entry. Any status
     * other than ERROR, loading included, is reported as success, and the data is null when no
     * UNIT entry exists yet.
     */
    override fun getUnitDoorCodeDetailForDevice(deviceId: Long): LiveData<Resource<DoorCodeDetail>> {

        val unitDoorCodeDetailLiveData = MutableLiveData<Resource<DoorCodeDetail>>()
        return Transformations.switchMap(getDoorCodeDetailsForDevice(deviceId)) { resource ->
            mapUnitDoorCodeDetail(
                unitDoorCodeDetailLiveData,
                resource
            )
        }
    }

    /**
     * Sequential and all-or-nothing like getDevices, but nothing is stored in the database.
     * Devices without a UNIT detail are skipped, so the result can be shorter than the input. For
     * example, with three ids where the second has only non-UNIT details, the result holds two
     * entries.
     */
    override fun getUnitDoorCodeDetailsForDevices(deviceIdList: List<Long>): LiveData<Resource<List<DoorCodeDetail>>> {
        val unitDoorCodeDetailsLiveData = MutableLiveData<Resource<List<DoorCodeDetail>>>()
        executorProvider.networkIO().execute {
            val doorCodeDetails: MutableList<DoorCodeDetail> = ArrayList()
            for (deviceId in deviceIdList) {

                val response: Response<List<DoorCodeDetailResponse>>
                try {
                    val call = accessManagementService.getDoorCodeDetails(deviceId)
                    response = call.execute()
                } catch (exception: Exception) {
                    // Uses the exception's message, falling back to "Unknown error" when it has
                    // none.
                    unitDoorCodeDetailsLiveData.postValue(
                        Resource.error(
                            exception.message ?: "Unknown error",
                            emptyList(),
                            SollarixErrorCode.UNKNOWN_ERROR_CODE
                        )
                    )
                    return@execute
                }
                val responseDetails = response.body()
                if (response.isSuccessful && responseDetails != null) {
                    val unitDoorCodeDetail =
                        responseDetails.map { DoorCodeDetail(it) }
                            .firstOrNull { it.type == DoorCodeDetailType.UNIT }
                    if (unitDoorCodeDetail != null) doorCodeDetails.add(unitDoorCodeDetail)
                } else {
                    val errorMsg = response.errorBody()?.string()
                    unitDoorCodeDetailsLiveData.postValue(
                        Resource.error(
                            errorMsg,
                            emptyList(),
                            SollarixErrorCode.UNKNOWN_ERROR_CODE
                        )
                    )
                    return@execute
                }
            }

            // Posted once, after every device has been handled. An empty id list yields success
            // with an empty list.
            unitDoorCodeDetailsLiveData.postValue(Resource.success(doorCodeDetails))
        }

        return unitDoorCodeDetailsLiveData
    }

    /**
     * The network call runs on the network executor, then handling moves to the disk executor
     * because onDeviceMoved may write the returned device. An exception reports false. An
     * unsuccessful response also ends in false, via onDeviceMoved.
     */
    override fun moveDeviceToRoom(deviceId: Long, roomId: Long): LiveData<Boolean> {

        val deviceMovedLiveData = MutableLiveData<Boolean>()

        executorProvider.networkIO().execute {
            val deviceResponse: Response<DeviceResponse>
            try {
                deviceResponse = deviceService.moveDeviceToRoom(deviceId, roomId).execute()
            } catch (e: Exception) {
                Timber.e(e, "Error moving device: ")
                deviceMovedLiveData.postValue(false)
                return@execute
            }
            executorProvider.diskIO().execute {
                onDeviceMoved(deviceResponse, deviceMovedLiveData)
            }
        }

        return deviceMovedLiveData
    }

    /**
     * Starts on the disk executor because toggleOutletAsLight reads the DAO synchronously. The
     * network update is queued from there.
     */
    override fun setOutletAsLight(deviceId: Long, on: Boolean): LiveData<Boolean> {
        val deviceLightFeatureUpdated = MutableLiveData<Boolean>()
        executorProvider.diskIO().execute {
            toggleOutletAsLight(deviceId, deviceLightFeatureUpdated, on)
        }

        return deviceLightFeatureUpdated
    }

    /**
     * Pure delegation. The returned LiveData is whatever AssortmentRepository produces.
     */
    override fun toggleFavoriteDevice(deviceId: Long): LiveData<Boolean> {
        return assortmentRepository.toggleFavoriteDevice(deviceId)
    }

    /**
     * Runs on the caller's thread with no executor. Only JustinException is caught and reported as
     * onFailure. Other outcomes reach the listener through UnlockStateCallback.
     */
    override fun unlockSaltoSvnLock(
        key: String,
        context: Context,
        unlockStateListener: DeviceRepository.UnlockCallback
    ) {
        try {
            val mobileKey = ce.a_2(key)
            e_2.D(context).E(mobileKey, UnlockStateCallback(unlockStateListener))
        } catch (ex: JustinException) {
            unlockStateListener.onFailure()
        }
    }

    /**
     * The PUT request's LiveData drives mapDeviceNameUpdate. Success is reported as soon as the
     * API answers, while storing the returned device happens in the background.
     */
    override fun updateDeviceName(deviceId: Long, updatedDeviceName: String): LiveData<Resource<Boolean>> {
        val deviceNameUpdatedLiveData = MutableLiveData<Resource<Boolean>>()

        return Transformations.switchMap(
            deviceService.putDeviceAsync(
                deviceId,
                DeviceBody(name = updatedDeviceName)
            )
        ) { apiResponse ->
            mapDeviceNameUpdate(deviceNameUpdatedLiveData, apiResponse)
        }
    }

    /**
     * Identical to updateDeviceName except the body also carries the icon. The response is handled
     * by mapDeviceNameIconUpdate.
     */
    override fun updateDeviceNameAndIcon(
        deviceId: Long,
        updatedDeviceName: String,
        updatedIconName: String
    ): LiveData<Resource<Boolean>> {
        val deviceNameIconUpdatedLiveData = MutableLiveData<Resource<Boolean>>()

        return Transformations.switchMap(
            deviceService.putDeviceAsync(
                deviceId,
                DeviceBody(icon = updatedIconName, name = updatedDeviceName)
            )
        ) { apiResponse ->
            mapDeviceNameIconUpdate(deviceNameIconUpdatedLiveData, apiResponse)
        }
    }

    /**
     * Success means the stored door-code row shows newPinCode, not merely that the request was
     * accepted. Either the row observer or the 20-second timer reports the result.
     */
    override fun updateUnitDoorCodeForDevice(
        doorCodeId: Long,
        newPinCode: String
    ): LiveData<Resource<Boolean>> {

        val updateUnitDoorCodeSuccessLiveData = MutableLiveData<Resource<Boolean>>()
        // Set once the observed row shows the new pin. The timer path checks this flag and skips
        // its own result.
        val doorCodeUpdateSuccess = AtomicBoolean(false)
        // Set once the observer path notices 20 s have passed. After that the observer ignores
        // later row changes.
        val doorCodeUpdateTimedOut = AtomicBoolean(false)

        return Transformations.switchMap(
            accessManagementService.updateDeviceDoorCodeDetailsAsync(
                doorCodeId,
                DoorCodeDetailUpdateBody(newPinCode)
            )
        ) { resource ->
            onUpdateUnitDoorCode(
                doorCodeId,
                updateUnitDoorCodeSuccessLiveData,
                newPinCode,
                doorCodeUpdateTimedOut,
                doorCodeUpdateSuccess,
                resource
            )
        }
    }


    /**
     * ApiEmptyResponse and null fall through both branches and leave the holder without a value.
     * On success, true is set right away without waiting for the disk write to finish.
     */
    private fun mapDeviceNameIconUpdate(
        deviceNameIconUpdatedLiveData: MutableLiveData<Resource<Boolean>>,
        apiResponse: ApiResponse<DeviceResponse>?
    ): LiveData<Resource<Boolean>> {
        when (apiResponse) {
            is ApiSuccessResponse -> {
                executorProvider.diskIO().execute {
                    saveDeviceFromIconUpdate(apiResponse)
                }

                deviceNameIconUpdatedLiveData.setValue(Resource.success(true))
            }
            is ApiErrorResponse -> {
                deviceNameIconUpdatedLiveData.setValue(
                    Resource.error(
                        apiResponse.errorMessage,
                        false,
                        apiResponse.errorCode
                    )
                )
            }
        }

        return deviceNameIconUpdatedLiveData
    }

    private fun saveDeviceFromIconUpdate(apiResponse: ApiSuccessResponse<DeviceResponse>) {
        saveDeviceResponse(apiResponse.body)
    }

    /**
     * Runs on the disk executor. Posts true only when the response succeeded with a body, after
     * that feature has been merged into the store; otherwise it posts false.
     */
    private fun onFeatureUpdated(
        response: Response<FeatureResponse>,
        deviceLightFeatureUpdated: MutableLiveData<Boolean>
    ) {
        val featureResponse = response.body()
        val lightSettingUpdated = if (response.isSuccessful && featureResponse != null) {
            saveFeatureResponse(featureResponse)
            true
        } else {
            false
        }
        deviceLightFeatureUpdated.postValue(lightSettingUpdated)
    }

    /**
     * Runs on the network executor because execute blocks. An exception reports false. A completed
     * response is passed to the disk executor so the feature can be saved there.
     */
    private fun updateFeatureLight(
        feature: Feature,
        on: Boolean,
        deviceLightFeatureUpdated: MutableLiveData<Boolean>
    ) {
        val featureResponse: Response<FeatureResponse>

        try {
            featureResponse = featureService.updateFeature(feature.id, FeatureBody(on)).execute()
        } catch (e: Exception) {
            Timber.e(e, "Error update feature light boolean: ")
            deviceLightFeatureUpdated.postValue(false)
            return
        }

        executorProvider.diskIO().execute {
            onFeatureUpdated(featureResponse, deviceLightFeatureUpdated)
        }
    }

    /**
     * Runs on the disk executor, so saving the returned device is allowed here. A successful
     * status with a null body still counts as failure.
     */
    private fun onDeviceMoved(
        response: Response<DeviceResponse>,
        deviceMovedLiveData: MutableLiveData<Boolean>
    ) {

        val deviceResponse = response.body()
        val success = if (response.isSuccessful && deviceResponse != null) {
            saveDeviceResponse(deviceResponse)

            true
        } else {
            false
        }

        deviceMovedLiveData.postValue(success)
    }

    /**
     * The cast requires the caller to pass an ApiSuccessResponse. mapDeviceNameUpdate only calls
     * this from its success branch.
     */
    private fun saveDeviceFromApi(apiResponse: ApiResponse<DeviceResponse>) {
        val response = (apiResponse as ApiSuccessResponse).body
        saveDeviceResponse(response)
    }

    /**
     * Must run off the main thread because of synchronous DAO access. The device row is upserted
     * first, then each feature in the response is merged one by one.
     */
    private fun saveDeviceResponse(response: DeviceResponse) {

        deviceDao.upsert(Device(response))
        response.features.forEach {
            saveFeatureResponse(it)
        }
    }

    /**
     * The existing row is read synchronously and handed, possibly null, to the Feature constructor
     * together with the response.
     */
    private fun saveFeatureResponse(response: FeatureResponse) {
        val cachedFeature = featureDao.getFeatureByIdSync(response.id)
        featureDao.insertOrUpdate(Feature(response, cachedFeature))
    }

    /**
     * Clears every stored key before inserting, so after both calls the new key is the only one
     * stored. Success is posted after the writes, so observers are never told of a key that is not
     * yet saved.
     */
    private fun saveMobileKey(
        mobileKey: SaltoSvnMobileKey,
        mobileKeyLiveData: MutableLiveData<Resource<SaltoSvnMobileKey>>
    ) {
        saltoSvnMobileKeyDao.deleteAllMobileKeys()
        saltoSvnMobileKeyDao.insert(mobileKey)
        mobileKeyLiveData.postValue(Resource.success(mobileKey))
    }

    /**
     * Posts false without any network call unless three things hold. The device must exist. Its
     * category must be OUTLET or PLUG_IN_OUTLET. It must have a settable feature of type "Outlet"
     * with event "OnOff". For example, a PLUG_IN_OUTLET whose OnOff feature has
     * featureTypeSettable false gets false.
     */
    private fun toggleOutletAsLight(
        deviceId: Long,
        deviceLightFeatureUpdated: MutableLiveData<Boolean>,
        on: Boolean
    ) {

        val deviceWithFeatures = deviceDao.findDeviceWithFeatures(deviceId)

        // featureTypeSettable is compared with true explicitly, so a null value also disqualifies
        // the feature.
        val feature = deviceWithFeatures?.features?.firstOrNull {
            it.featureTypeName == "Outlet"
                    && it.eventTypeName == "OnOff"
                    && it.featureTypeSettable == true
        }

        val deviceCategory = deviceWithFeatures?.device?.category

        if (deviceWithFeatures == null || (
                    deviceCategory != DeviceCategory.OUTLET &&
                            deviceCategory != DeviceCategory.PLUG_IN_OUTLET) ||
            feature == null
        ) {

            deviceLightFeatureUpdated.postValue(false)
            return
        }

        // Only the first matching feature is updated, and the request is moved to the network
        // executor.
        executorProvider.networkIO().execute {
            updateFeatureLight(feature, on, deviceLightFeatureUpdated)
        }
    }

    /**
     * Always fetches, and the fetched details are mapped and inserted with insertAll. The returned
     * data comes from observing details by device id.
     */
    private fun getDoorCodeDetailsForDevice(deviceId: Long): LiveData<Resource<List<DoorCodeDetail>>> {
        return object :
            NetworkBoundResource<List<DoorCodeDetail>, List<DoorCodeDetailResponse>>(executorProvider) {

            override fun saveCallResult(result: List<DoorCodeDetailResponse>) {
                doorCodeDetailDao.insertAll(result.map { DoorCodeDetail(it) })
            }

            override fun shouldFetch(data: List<DoorCodeDetail>?) = true

            override fun loadFromDb(): LiveData<List<DoorCodeDetail>> {
                return doorCodeDetailDao.observeByDeviceId(deviceId)
            }

            override fun createCall(): LiveData<ApiResponse<List<DoorCodeDetailResponse>>> {
                return accessManagementService.getDoorCodeDetailsAsync(deviceId)
            }
        }.asLiveData()
    }

    /**
     * Each new rooms emission re-runs mapRoomsForUnit, replacing the previous assortment
     * subscription.
     */
    private fun getFavoriteDevicesForUnit(
        unitId: Long,
        shouldFetchFromNetwork: Boolean
    ): LiveData<Resource<List<DeviceWithFeatures>>> {
        return Transformations.switchMap(roomRepository.getUnorderedRoomsForUnit(unitId, shouldFetchFromNetwork)) { resource ->
            mapRoomsForUnit(unitId, resource)
        }
    }

    /**
     * An ERROR unit status sets an error with an empty list on the per-call holder. A null unit
     * id, such as while the unit is still loading, returns that holder untouched. Only a real id
     * enters the favorite chain, whose values land in the shared injected LiveData.
     */
    private fun mapFavoriteDevicesForUnitId(
        devicesLiveData: MutableLiveData<Resource<List<DeviceWithFeatures>>>,
        unitResource: Resource<Long>,
        shouldFetchFromNetwork: Boolean
    ): LiveData<Resource<List<DeviceWithFeatures>>> {
        val unitId = unitResource.data

        if (unitResource.status == Status.ERROR) {
            devicesLiveData.value =
                Resource.error(
                    unitResource.message,
                    emptyList(),
                    unitResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            return devicesLiveData
        }

        if (unitId == null) {
            return devicesLiveData
        }

        return getFavoriteDevicesForUnit(unitId, shouldFetchFromNetwork)
    }

    /**
     * With no UNIT entry, or with null data, this still reports success carrying null.
     */
    private fun mapUnitDoorCodeDetail(
        unitDoorCodeDetailLiveData: MutableLiveData<Resource<DoorCodeDetail>>,
        resource: Resource<List<DoorCodeDetail>>
    ): LiveData<Resource<DoorCodeDetail>> {
        val doorCodeDetailList = resource.data
        if (resource.status == Status.ERROR) {
            unitDoorCodeDetailLiveData.value =
                Resource.error(
                    resource.message,
                    null,
                    resource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
        } else {
            unitDoorCodeDetailLiveData.value = Resource.success(doorCodeDetailList
                ?.firstOrNull { it.type == DoorCodeDetailType.UNIT })
        }
        return unitDoorCodeDetailLiveData
    }

    /**
     * Success maps every response into SaltoSvnDoorAccess. Error carries an empty list. Null and
     * ApiEmptyResponse leave the holder as it was.
     */
    private fun mapDoorAccessList(
        doorAccessListLiveData: MutableLiveData<Resource<List<SaltoSvnDoorAccess>>>,
        apiResponse: ApiResponse<List<SaltoSvnDoorAccessResponse>>?
    ): LiveData<Resource<List<SaltoSvnDoorAccess>>> {
        when (apiResponse) {
            is ApiSuccessResponse -> {
                doorAccessListLiveData.value = Resource.success(apiResponse.body.map { response -> SaltoSvnDoorAccess(response) })
            }
            is ApiErrorResponse -> {
                doorAccessListLiveData.value =
                    Resource.error(
                        apiResponse.errorMessage,
                        emptyList(),
                        apiResponse.errorCode
                    )
            }
        }

        return doorAccessListLiveData
    }

    /**
     * The key is converted on the main thread, but storing it and posting success both happen on
     * the disk executor, so success is seen only after the key is saved. Error responses are set
     * directly, and other responses change nothing.
     */
    private fun onMobileKeyResponse(
        mobileKeyLiveData: MutableLiveData<Resource<SaltoSvnMobileKey>>,
        apiResponse: ApiResponse<SaltoSvnMobileKeyResponse>?
    ): LiveData<Resource<SaltoSvnMobileKey>> {

        if (apiResponse is ApiSuccessResponse<SaltoSvnMobileKeyResponse>) {
            val mobileKey = SaltoSvnMobileKey(apiResponse.body)
            executorProvider.diskIO().execute {
                saveMobileKey(mobileKey, mobileKeyLiveData)
            }
        } else if (apiResponse is ApiErrorResponse) {
            mobileKeyLiveData.setValue(
                Resource.error(
                    apiResponse.errorMessage,
                    null,
                    apiResponse.errorCode
                )
            )
        }
        return mobileKeyLiveData
    }

    /**
     * Rooms are needed because the favorite devices are taken from their device lists. ERROR sets
     * an error on the shared holder, and null rooms return that holder unchanged.
     */
    private fun mapRoomsForUnit(
        unitId: Long,
        resource: Resource<List<RoomWithDevices>>
    ): LiveData<Resource<List<DeviceWithFeatures>>> {
        val rooms = resource.data
        if (resource.status == Status.ERROR) {
            deviceRepositoryOrderedFavoriteDevicesLiveData.value = Resource.error(
                resource.message,
                null,
                resource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
            )
            return deviceRepositoryOrderedFavoriteDevicesLiveData
        }

        if (rooms == null) {
            return deviceRepositoryOrderedFavoriteDevicesLiveData
        }

        // Each assortment emission is combined with the rooms from this rooms emission.
        return Transformations.switchMap(assortmentRepository.getFavoriteDevices(unitId)) { innerResource ->
            onAssortmentResponse(
                rooms,
                innerResource
            )
        }
    }

    /**
     * Only SUCCESS starts sorting. LOADING returns the shared holder unchanged, and ERROR writes
     * an error into it. The sorted list arrives later by postValue from the disk executor.
     */
    private fun onAssortmentResponse(
        rooms: List<RoomWithDevices>,
        resource: Resource<Assortment?>
    ): LiveData<Resource<List<DeviceWithFeatures>>> {

        val assortment = resource.data
        if (resource.status != Status.SUCCESS) {

            if (resource.status == Status.ERROR) {
                deviceRepositoryOrderedFavoriteDevicesLiveData.value = Resource.error(
                    resource.message,
                    null,
                    resource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE
                )
            }

            return deviceRepositoryOrderedFavoriteDevicesLiveData
        }

        executorProvider.diskIO().execute {
            sortFavoriteDevices(assortment, rooms)
        }

        return deviceRepositoryOrderedFavoriteDevicesLiveData
    }

    /**
     * Keeps only devices whose id string appears in sortedIds and orders them by position there.
     * For example, sortedIds ["7","3"] with room devices 3, 5 and 7 gives the map {"7"→0, "3"→1}
     * and the result [7, 3]. A null assortment yields an empty list.
     */
    private fun sortFavoriteDevices(assortment: Assortment?, rooms: List<RoomWithDevices>) {
        if (assortment != null) {
            val deviceList = rooms.flatMap { it.devices }
            val favoriteDevicesOrderMap =
                assortment.sortedIds.withIndex().associate { it.value to it.index }
            val sortedFavoriteDevices = deviceList
                .filter { favoriteDevicesOrderMap.containsKey(it.device.id.toString()) }
                .sortedWith(compareBy(nullsLast()) { favoriteDevicesOrderMap[it.device.id.toString()] })
            deviceRepositoryOrderedFavoriteDevicesLiveData.postValue(
                Resource.success(sortedFavoriteDevices)
            )
        } else {
            deviceRepositoryOrderedFavoriteDevicesLiveData.postValue(Resource.success(emptyList()))
        }
    }

    /**
     * Same handling as mapDeviceNameIconUpdate. Success is set at once, the returned device is
     * stored on the disk executor, and empty or null responses leave the holder unset.
     */
    private fun mapDeviceNameUpdate(
        deviceNameUpdatedLiveData: MutableLiveData<Resource<Boolean>>,
        apiResponse: ApiResponse<DeviceResponse>?
    ): LiveData<Resource<Boolean>> {

        when (apiResponse) {
            is ApiSuccessResponse -> {
                executorProvider.diskIO().execute {
                    saveDeviceFromApi(apiResponse)
                }

                deviceNameUpdatedLiveData.setValue(Resource.success(true))
            }
            is ApiErrorResponse -> {
                deviceNameUpdatedLiveData.setValue(
                    Resource.error(
                        apiResponse.errorMessage,
                        false,
                        apiResponse.errorCode
                    )
                )
            }
        }

        return deviceNameUpdatedLiveData
    }

    /**
     * Runs for each emission of the observed door-code row. A match sets the success flag, so the
     * timer path stays quiet, and posts true. A mismatch can only time out when a row emission
     * arrives at least 20000 ms after the request was accepted. For example, with a start of 1000
     * and an emission at 21500 still showing the old pin, 21500 ≥ 21000 posts the timeout error.
     */
    private fun onDoorCodeDetailResponse(
        doorCodeUpdateTimedOut: AtomicBoolean,
        updateUnitDoorCodeSuccessLiveData: MutableLiveData<Resource<Boolean>>,
        newPinCode: String,
        doorCodeUpdateSuccess: AtomicBoolean,
        timeoutStartTime: Long,
        it: DoorCodeDetail?
    ): LiveData<Resource<Boolean>> {
        Timber.d("In the door code detail response")
        Timber.d("$it")
        // After a timeout, later row changes are ignored, even one that finally carries the new
        // pin.
        if (doorCodeUpdateTimedOut.get()) return updateUnitDoorCodeSuccessLiveData
        if (it?.pinCode == newPinCode) {
            doorCodeUpdateSuccess.set(true)
            updateUnitDoorCodeSuccessLiveData.postValue(Resource.success(true))
        } else {
            val currentTime = System.currentTimeMillis()
            if (currentTime >= timeoutStartTime + 20000) {
                doorCodeUpdateTimedOut.set(true)
                updateUnitDoorCodeSuccessLiveData.postValue(
                    Resource.error("Door code update timed out",
                        false,
                        SollarixErrorCode.UNKNOWN_ERROR_CODE)
                )
            }
        }
        return updateUnitDoorCodeSuccessLiveData
    }

    /**
     * Runs on the disk executor 20 s after the request was accepted. Only the success flag is
     * consulted here. A missing row posts an error; otherwise success is posted with whether the
     * stored pin equals newPinCode.
     */
    private fun onDoorCodeNoResponse(
        doorCodeUpdateSuccess: AtomicBoolean,
        doorCodeId: Long,
        updateUnitDoorCodeSuccessLiveData: MutableLiveData<Resource<Boolean>>,
        newPinCode: String
    ) {
        if (doorCodeUpdateSuccess.get()) return
        Timber.d("In the no response runnable")
        val unitDetail = doorCodeDetailDao.findById(doorCodeId)
        if (unitDetail == null) {
            updateUnitDoorCodeSuccessLiveData.postValue(
                Resource.error("No such door code detail exists.",
                    false,
                    SollarixErrorCode.UNKNOWN_ERROR_CODE)
            )
        } else {
            val success = unitDetail.pinCode == newPinCode

            updateUnitDoorCodeSuccessLiveData.postValue(Resource.success(success))
        }


    }

    /**
     * Both an empty and a successful response count as accepted, which starts the timer and begins
     * observing the row. The timer hops to the disk executor because onDoorCodeNoResponse reads
     * the DAO synchronously. An error response sets the error directly, and null leaves the holder
     * unset.
     */
    private fun onUpdateUnitDoorCode(
        doorCodeId: Long,
        updateUnitDoorCodeSuccessLiveData: MutableLiveData<Resource<Boolean>>,
        newPinCode: String,
        doorCodeUpdateTimedOut: AtomicBoolean,
        doorCodeUpdateSuccess: AtomicBoolean,
        resource: ApiResponse<*>?
    ): LiveData<Resource<Boolean>> {
        if (resource is ApiEmptyResponse || resource is ApiSuccessResponse) {
            // Taken when the request is accepted and handed to onDoorCodeDetailResponse as the
            // base for its 20000 ms timeout check.
            val timeoutStartTime = System.currentTimeMillis()
            Timber.d("Starting the no response runnable")
            executorProvider.timerHandler().postDelayed({
                executorProvider.diskIO().execute {
                    onDoorCodeNoResponse(
                        doorCodeUpdateSuccess,
                        doorCodeId,
                        updateUnitDoorCodeSuccessLiveData,
                        newPinCode
                    )
                }
            }, 20000)

            return Transformations.switchMap(doorCodeDetailDao.observeById(doorCodeId)) {
                onDoorCodeDetailResponse(
                    doorCodeUpdateTimedOut,
                    updateUnitDoorCodeSuccessLiveData,
                    newPinCode,
                    doorCodeUpdateSuccess,
                    timeoutStartTime,
                    it
                )
            }
        } else if (resource is ApiErrorResponse) {
            updateUnitDoorCodeSuccessLiveData.setValue(
                Resource.error(
                    resource.errorMessage,
                    false,
                    resource.errorCode
                )
            )
        }

        return updateUnitDoorCodeSuccessLiveData
    }

    /**
     * Bridges the SDK callback to the repository listener: a maps to onTimeout, b to onSuccess,
     * and c to onCancelled or onFailure.
     */
    private class UnlockStateCallback(private val listener: DeviceRepository.UnlockCallback) : b_2 {
        override fun a(result: ce.b_2?) {
            listener.onTimeout()
        }

        override fun b() {
            listener.onSuccess()
        }

        override fun c(e: JustinException?) {
            // Only the value 410 from the exception leads to onCancelled. A null exception gives a
            // null value here and falls through to onFailure.
            if (e?.a() == 410) {
                listener.onCancelled()
            } else {
                listener.onFailure()
            }
        }
    }
}

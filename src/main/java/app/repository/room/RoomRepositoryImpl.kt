/*
 * Serves rooms and their devices as LiveData of Resource, pairing a local DAO cache with network
 * calls through NetworkBoundResource. The public getRooms follows the current unit id and hands it
 * to getOrderedRooms. That path always refetches the unit's rooms, then on the disk executor sorts
 * the rooms, and each room's devices, by the stored assortment order before posting to the
 * injected shared MutableLiveData. Saving a room response writes the room, its active devices and
 * their features. updateRoomName sends the new name, stores the returned room and reports the
 * outcome as a Boolean resource.
 */
package app.repository.room

import rooms.RoomDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.assortment.AssortmentDao
import device.AbstractDeviceDao as DeviceDao
import api.RoomService
import api.UnitApi
import executor.ExecutorProvider
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.assortment.Assortment
import com.sollarix.core.model.device.Device
import com.sollarix.core.model.feature.Feature
import com.sollarix.core.model.room.Room
import com.sollarix.core.model.room.RoomWithDevices
import com.sollarix.core.repository.feature.FeatureDao
import com.sollarix.core.repository.room.RoomRepository
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.service.request.RoomBody
import com.sollarix.core.service.response.DeviceResponse
import com.sollarix.core.service.response.FeatureResponse
import com.sollarix.core.service.response.RoomResponse
import network.NetworkBoundResource

class RoomRepositoryImpl
    /**
     * roomRepositoryOrderedRoomsLiveData is supplied from outside and reused by every
     * getOrderedRooms call, so all ordered-room observers read the same LiveData and see each
     * other's latest value.
     */
    constructor(private val assortmentDao: AssortmentDao,
                private val deviceDao: DeviceDao,
                private val featureDao: FeatureDao,
                private val roomDao: RoomDao,
                private val unitRepository: UnitRepository,
                private val roomService: RoomService,
                private val unitService: UnitApi,
                private val executorProvider: ExecutorProvider,
                private val roomRepositoryOrderedRoomsLiveData: MutableLiveData<Resource<List<RoomWithDevices>>>) : RoomRepository {

    private fun getOrderedRooms(unitId: Long): LiveData<Resource<List<RoomWithDevices>>> {
        // Always asks getRooms with forceRefresh true, so every new unit id triggers a network
        // fetch as well as the cached load.
        return Transformations.switchMap(getRooms(unitId, true)) { roomsResource: Resource<List<RoomWithDevices>> ->
            val rooms = roomsResource.data
            // An error is set synchronously with null data, and the error code falls back to
            // UNKNOWN_ERROR_CODE when the resource has none.
            if (roomsResource.status == Status.ERROR) {
                roomRepositoryOrderedRoomsLiveData.value = Resource.error(roomsResource.message,
                        null, roomsResource.errorCode
                        ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                return@switchMap roomRepositoryOrderedRoomsLiveData
            } else if (rooms == null) {
                return@switchMap roomRepositoryOrderedRoomsLiveData
            }

            // The assortment read is a direct call that returns a value, so the sorting runs on
            // the disk executor and results come back through postValue, not value.
            executorProvider.diskIO().execute {
                val orderedRoomAssortment = assortmentDao.getRoom(unitId)
                if (orderedRoomAssortment != null) {
                    // Maps each id string to its position, e.g. sortedIds ["7", "3"] gives {"7":
                    // 0, "3": 1}.
                    val roomOrderMap = orderedRoomAssortment.sortedIds.withIndex().associate { it.value to it.index }
                    val deviceAssortments = orderedRoomAssortment.children
                    // Room ids are turned into strings to match the map keys. A room missing from
                    // the map gets a null key and nullsLast puts it after all listed rooms. The
                    // sort is stable, so unlisted rooms keep their database order among
                    // themselves.
                    val sortedRooms = rooms.sortedWith(compareBy(nullsLast()) { roomOrderMap[it.room.id.toString()] }).toMutableList()
                    val sortedRoomsAndDevices = if (deviceAssortments != null) {
                        sortedRooms.map { currentRoom: RoomWithDevices ->
                            val correspondingAssortment = deviceAssortments.find { assortment: Assortment -> assortment.parentId?.toLong() == currentRoom.room.id }
                                    ?: return@map currentRoom

                            val deviceOrderMap = correspondingAssortment.sortedIds.withIndex().associate { it.value to it.index }
                            val sortedDevices = currentRoom.devices.sortedWith(compareBy(nullsLast()) { deviceOrderMap[it.device.id.toString()] })
                            // Writes the sorted devices back into the same RoomWithDevices object
                            // taken from the loaded list, rather than into a copy.
                            currentRoom.devices = sortedDevices
                            currentRoom
                        }
                    } else {
                        sortedRooms.toList()
                    }

                    // Only LOADING or SUCCESS can reach here because ERROR returned earlier; the
                    // status is kept so a loading result stays marked as loading after sorting.
                    roomRepositoryOrderedRoomsLiveData.postValue(when (roomsResource.status) {
                        Status.LOADING -> Resource.loading(sortedRoomsAndDevices)
                        Status.SUCCESS -> Resource.success(sortedRoomsAndDevices)
                        Status.ERROR -> throw IllegalStateException("This should never happen, errors should be caught above")
                    })
                } else {
                    // With no stored assortment for the unit, rooms are posted in the order the
                    // database returned them.
                    roomRepositoryOrderedRoomsLiveData.postValue(when (roomsResource.status) {
                        Status.LOADING -> Resource.loading(rooms)
                        Status.SUCCESS -> Resource.success(rooms)
                        Status.ERROR -> throw IllegalStateException("This should never happen, errors should be caught above")
                    })
                }
            }
            // Returned at once; the sorted value arrives later from the executor.
            roomRepositoryOrderedRoomsLiveData
        }
    }

    private fun getRooms(unitId: Long, forceRefresh: Boolean): LiveData<Resource<List<RoomWithDevices>>> {
        return object : NetworkBoundResource<List<RoomWithDevices>, List<RoomResponse>>(executorProvider) {
            override fun saveCallResult(item: List<RoomResponse>) {
                // Rooms absent from the response are deleted first, then each returned room is
                // upserted with its devices and features.
                roomDao.deleteAllExcept(item.map { it.id })
                item.forEach { saveRoomResponse(it) }
            }

            /**
             * Fetches when the caller forces it or nothing is cached yet.
             */
            override fun shouldFetch(data: List<RoomWithDevices>?) = forceRefresh || data == null

            override fun createCall(): LiveData<ApiResponse<List<RoomResponse>>> {
                return unitService.observeRooms(unitId)
            }

            override fun loadFromDb(): LiveData<List<RoomWithDevices>> {
                return roomDao.getRoomsWithDevicesByUnit(unitId)
            }
        }.asLiveData()
    }

    private fun saveDevice(response: DeviceResponse) {
        // The device row is written before its features.
        deviceDao.upsert(Device(response))
        response.features.forEach { saveFeature(it) }
    }

    private fun saveFeature(response: FeatureResponse) {
        // The stored feature with the same id is read first and passed, together with the
        // response, into the Feature that is written back.
        val feature = featureDao.getFeatureByIdSync(response.id)
        featureDao.insertOrUpdate(Feature(response, feature))
    }

    private fun saveRoomResponse(response: RoomResponse) {
        roomDao.upsert(Room(response))
        // Inactive devices are skipped here, so any stored rows for them are neither updated nor
        // removed by this step.
        response.devices.filter { it.active }.forEach { saveDevice(it) }
    }

    // Loads one room with its devices from the cache, fetching from roomService when forced or
    // when nothing is cached, and saves the response through the same path as the room list.
    override fun getRoom(roomId: Long, forceRefresh: Boolean): LiveData<Resource<RoomWithDevices>> {
        return object : NetworkBoundResource<RoomWithDevices, RoomResponse>(executorProvider) {
            override fun saveCallResult(item: RoomResponse) = saveRoomResponse(item)

            override fun shouldFetch(devices: RoomWithDevices?) = forceRefresh || devices == null

            override fun createCall(): LiveData<ApiResponse<RoomResponse>> = roomService.getRoom(roomId)

            override fun loadFromDb(): LiveData<RoomWithDevices> {
                return roomDao.getRoomWithDevices(roomId)
            }
        }.asLiveData()
    }

    override fun getRooms(): LiveData<Resource<List<RoomWithDevices>>> {
        // A new LiveData is made for each call and is returned only for the error and missing-unit
        // cases.
        val roomsLiveData = MutableLiveData<Resource<List<RoomWithDevices>>>()
        return Transformations.switchMap(unitRepository.getCurrentUnitId()) { unitIdResource: Resource<Long?> ->
            val unitId = unitIdResource?.data

            // A unit-id error becomes a rooms error with an empty list and a fallback error code.
            // A null unit id returns a LiveData that holds no value.
            if (unitIdResource.status == Status.ERROR) {
                roomsLiveData.value = Resource.error(unitIdResource.message,
                        listOf(), unitIdResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                return@switchMap roomsLiveData
            } else if (unitId == null) {
                return@switchMap roomsLiveData
            }

            getOrderedRooms(unitId)
        }
    }

    // Same cached and network load as the ordered path, but skips the assortment sorting and lets
    // the caller choose whether to refetch.
    override fun getUnorderedRoomsForUnit(unitId: Long, forceRefresh: Boolean): LiveData<Resource<List<RoomWithDevices>>> {
        return getRooms(unitId, forceRefresh)
    }

    override fun updateRoomName(roomId: Long, updatedRoomName: String): LiveData<Resource<Boolean>> {
        val roomNameUpdatedLiveData = MutableLiveData<Resource<Boolean>>()
        // switchMap over the PUT response: each response is mapped into a fresh Boolean result.
        return Transformations.switchMap(roomService.putRoom(roomId, RoomBody(name = updatedRoomName))) { apiResponse: ApiResponse<RoomResponse> ->
            when (apiResponse) {
                is ApiSuccessResponse -> {
                    // The returned room is saved on the disk executor while success is set at
                    // once, so observers may see true before the cache holds the new name.
                    executorProvider.diskIO().execute { saveRoomResponse(apiResponse.body) }
                    roomNameUpdatedLiveData.value = Resource.success(true)
                }
                is ApiErrorResponse -> roomNameUpdatedLiveData.value = Resource.error(apiResponse.errorMessage, false, apiResponse.errorCode)
            }
            roomNameUpdatedLiveData
        }
    }
}

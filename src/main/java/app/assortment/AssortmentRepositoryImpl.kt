/*
 * Reads a unit's favorite devices and scenes from the local database as LiveData, and adds or
 * removes one device or scene in those favorites. A toggle waits for the current unit id, then
 * reads the stored favorite ids on the disk executor and adds or removes the given id. It then
 * posts the whole new list on the network executor, and saves the server reply on the disk
 * executor, replacing all stored assortments. Each toggle reports through one MutableLiveData:
 * false on a unit id error, a thrown call or a failed reply, and true once the reply is saved. The
 * device and scene paths mirror each other and differ only in DAO query and assortment type
 * string.
 */
package app.assortment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import api.AssortmentService
import executor.ExecutorProvider
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.assortment.Assortment
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.service.request.AssortmentBody
import com.sollarix.core.service.response.AssortmentResponse
import retrofit2.Response
import timber.log.Timber
import network.NetworkBoundResource

class AssortmentRepositoryImpl(
    private val assortmentDao: AssortmentDao,
    private val assortmentService: AssortmentService,
    private val unitRepository: UnitRepository,
    private val executorProvider: ExecutorProvider
) : AssortmentRepository {

    override fun getFavoriteDevices(unitId: Long) = object :
        NetworkBoundResource<Assortment, List<AssortmentResponse>>(executorProvider) {

        override fun loadFromDb() = assortmentDao.getFavoriteDeviceLiveData(unitId)

        // Never asks for a network fetch, whatever the stored value, including null.
        override fun shouldFetch(data: Assortment?) = false

        override fun createCall() = assortmentService.getAssortments()

        override fun saveCallResult(item: List<AssortmentResponse>) {
            saveAssortmentResponse(item)
        }

    }.asLiveData()

    override fun getFavoriteScenes(unitId: Long) = object :
        NetworkBoundResource<Assortment, List<AssortmentResponse>>(executorProvider) {

        override fun loadFromDb() = assortmentDao.getFavoriteSceneLiveData(unitId)

        override fun shouldFetch(data: Assortment?) = false

        override fun createCall() = assortmentService.getAssortments()

        override fun saveCallResult(item: List<AssortmentResponse>) {
            saveAssortmentResponse(item)
        }

    }.asLiveData()

    override fun toggleFavoriteDevice(deviceId: Long): LiveData<Boolean> {

        // Created once per toggle call and returned by every switchMap pass, so all results for
        // this toggle, from any unit id emission, reach the same observer.
        val favoriteAssortmentUpdatedLiveData = MutableLiveData<Boolean>()

        // The toggle only starts once the returned LiveData has an active observer, since
        // switchMap observes the unit id source only then.
        return Transformations.switchMap(
            unitRepository.getCurrentUnitId()
        ) { resource: Resource<Long?> ->
            onUnitIdResolvedForDevice(
                favoriteAssortmentUpdatedLiveData,
                deviceId,
                resource
            )
        }
    }

    override fun toggleFavoriteScene(sceneId: Long): LiveData<Boolean> {

        val favoriteAssortmentUpdatedLiveData = MutableLiveData<Boolean>()

        return Transformations.switchMap(
            unitRepository.getCurrentUnitId()
        ) { resource: Resource<Long?> ->
            onUnitIdResolvedForScene(
                favoriteAssortmentUpdatedLiveData,
                sceneId,
                resource
            )
        }
    }

    private fun onUnitIdResolvedForDevice(
        favoriteAssortmentUpdatedLiveData: MutableLiveData<Boolean>,
        deviceId: Long,
        resource: Resource<Long?>
    ): LiveData<Boolean> {
        val unitId = resource.data

        // Only SUCCESS with a non-null id starts the update; any other status, or SUCCESS with
        // null data, leaves the LiveData unset so the observer waits for a later emission.
        if (resource.status == Status.SUCCESS && unitId != null) {
            // The DAO read is blocking, so it moves off the main thread to the disk executor.
            executorProvider.diskIO().execute {
                prepareDeviceFavoriteUpdate(unitId, deviceId, favoriteAssortmentUpdatedLiveData)
            }
        } else if (resource.status == Status.ERROR) {
            // Set directly because switchMap calls this on the main thread; the later steps run on
            // executors and use postValue.
            favoriteAssortmentUpdatedLiveData.value = false
        }

        return favoriteAssortmentUpdatedLiveData
    }

    private fun onUnitIdResolvedForScene(
        favoriteAssortmentUpdatedLiveData: MutableLiveData<Boolean>,
        sceneId: Long,
        resource: Resource<Long?>
    ): LiveData<Boolean> {
        val unitId = resource.data

        if (resource.status == Status.SUCCESS && unitId != null) {
            executorProvider.diskIO().execute {
                prepareSceneFavoriteUpdate(unitId, sceneId, favoriteAssortmentUpdatedLiveData)
            }
        } else if (resource.status == Status.ERROR) {
            favoriteAssortmentUpdatedLiveData.value = false
        }

        return favoriteAssortmentUpdatedLiveData
    }

    private fun prepareDeviceFavoriteUpdate(
        unitId: Long,
        deviceId: Long,
        favoriteAssortmentUpdatedLiveData: MutableLiveData<Boolean>
    ) {
        // Ids are stored as strings, so the Long is matched in its toString form; a unit with no
        // stored row starts from an empty list.
        val currentDeviceFavorites =
            assortmentDao.getFavoriteDevice(unitId)?.sortedIds ?: emptyList()

        // Example: with stored ["4","9"], deviceId 9 gives ["4"] and deviceId 7 gives
        // ["4","9","7"], appended at the end; the filter drops every copy of the id.
        val updatedDeviceFavoriteList = if (currentDeviceFavorites.contains(deviceId.toString())) {
            currentDeviceFavorites.filter { it != deviceId.toString() }
        } else {
            currentDeviceFavorites + deviceId.toString()
        }

        // The post blocks until the reply arrives, so it runs on the network executor.
        executorProvider.networkIO().execute {
            postDeviceFavorites(unitId, updatedDeviceFavoriteList, favoriteAssortmentUpdatedLiveData)
        }
    }

    private fun prepareSceneFavoriteUpdate(
        unitId: Long,
        sceneId: Long,
        favoriteAssortmentUpdatedLiveData: MutableLiveData<Boolean>
    ) {
        val currentSceneFavorites = assortmentDao.getFavoriteScene(unitId)?.sortedIds ?: emptyList()

        // Same add-or-remove rule as for devices, on the stored scene ids.
        val updatedSceneFavoriteList = if (currentSceneFavorites.contains(sceneId.toString())) {
            currentSceneFavorites.filter { it != sceneId.toString() }
        } else {
            currentSceneFavorites + sceneId.toString()
        }

        executorProvider.networkIO().execute {
            postSceneFavorites(unitId, updatedSceneFavoriteList, favoriteAssortmentUpdatedLiveData)
        }
    }

    private fun postDeviceFavorites(
        unitId: Long,
        updatedDeviceFavoriteList: List<String>,
        favoriteAssortmentUpdatedLiveData: MutableLiveData<Boolean>
    ) {
        // Assigned only inside the try; the catch returns, so it is always set before the disk
        // step reads it.
        var manualDeviceResponse: Response<List<AssortmentResponse>>

        try {
            // Sends the full new list, not a change, tagged with the unit id, "unit" and the type
            // "favorite_device".
            val deviceFavoritesCall = assortmentService.postAssortments(
                listOf(
                    AssortmentBody(
                        unitId.toString(),
                        "unit",
                        "favorite_device",
                        updatedDeviceFavoriteList
                    )
                )
            )

            // Failing to reach the server or parse the reply throws and is caught below; HTTP
            // error codes do not throw and are judged in handleDeviceFavoriteResponse.
            manualDeviceResponse = deviceFavoritesCall.execute()
        } catch (e: Exception) {
            Timber.e(e, "Error updating device favorites: ")
            favoriteAssortmentUpdatedLiveData.postValue(false)
            return
        }

        // Saving writes to the database, so the reply goes back to the disk executor.
        executorProvider.diskIO().execute {
            handleDeviceFavoriteResponse(manualDeviceResponse, favoriteAssortmentUpdatedLiveData)
        }
    }

    private fun postSceneFavorites(
        unitId: Long,
        updatedSceneFavoriteList: List<String>,
        favoriteAssortmentUpdatedLiveData: MutableLiveData<Boolean>
    ) {
        var sceneFavoritesResponse: Response<List<AssortmentResponse>>

        try {
            // Same request shape as for devices, with the type "favorite_scene".
            val sceneFavoritesCall = assortmentService.postAssortments(
                listOf(
                    AssortmentBody(
                        unitId.toString(),
                        "unit",
                        "favorite_scene",
                        updatedSceneFavoriteList
                    )
                )
            )

            sceneFavoritesResponse = sceneFavoritesCall.execute()
        } catch (e: Exception) {
            Timber.e(e, "Error updating scene favorites: ")
            favoriteAssortmentUpdatedLiveData.postValue(false)
            return
        }

        executorProvider.diskIO().execute {
            handleSceneFavoriteResponse(sceneFavoritesResponse, favoriteAssortmentUpdatedLiveData)
        }
    }

    private fun handleDeviceFavoriteResponse(
        response: Response<List<AssortmentResponse>>,
        favoriteAssortmentUpdatedLiveData: MutableLiveData<Boolean>
    ) {
        // Starts false so every path that does not save reports failure.
        var result = false

        val responseBody = response.body()

        // Needs both a successful HTTP code and a parsed body; a successful reply with no body
        // still reports false.
        if (response.isSuccessful && responseBody != null) {
            saveAssortmentResponse(responseBody)
            result = true
        } else {
            Timber.e("Error submitting updated device assortments")
        }

        // postValue because this runs on a disk executor thread, not the main thread.
        favoriteAssortmentUpdatedLiveData.postValue(result)
    }

    private fun handleSceneFavoriteResponse(
        response: Response<List<AssortmentResponse>>,
        favoriteAssortmentUpdatedLiveData: MutableLiveData<Boolean>
    ) {
        var result = false

        val responseBody = response.body()

        // Same success test as for devices: a successful code and a non-null body.
        if (response.isSuccessful && responseBody != null) {
            saveAssortmentResponse(responseBody)
            result = true
        } else {
            Timber.e("Error submitting updated scene assortments")
        }

        favoriteAssortmentUpdatedLiveData.postValue(result)
    }

    // Replaces all stored assortments with the ones from the response
    private fun saveAssortmentResponse(assortments: List<AssortmentResponse>) {
        // The whole table is cleared before inserting, so any stored assortment absent from the
        // reply, whatever its unit or type, is dropped.
        assortmentDao.deleteAll()
        assortmentDao.insertAll(assortments.map { Assortment(it) })
    }
}

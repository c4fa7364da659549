/*
 * Manages guests for the user's current unit by combining backend calls on the access management
 * and unit services with the local guest, virtual key and access option DAOs, and reports each
 * outcome as LiveData of a Resource. Creating a guest chains three steps with switchMap: the
 * current residency id, then the server-side guest, then its virtual key. Each later step starts
 * only when the step before emits SUCCESS with non-null data. Updating a guest rebuilds it: the
 * stored keys are copied, the guest is deleted on the server and locally, and then it is recreated
 * with those keys. Reads go through NetworkBoundResource subclasses whose downloads are stored by
 * saveGuestResponse. A separate in-memory draft guest is held in guestBeingCreated and is changed
 * only by the save and delete draft methods.
 */
package app.guest

import dao.GuestDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import app.accessoption.dao.BuildingAccessOptionDao
import app.accessoption.dao.VirtualKeyAccessOptionDao

import executor.ExecutorProvider

import virtualkey.VirtualKeyDao
import app.repository.integration.VirtualKeyCreator

import com.sollarix.core.livedata.api.ApiEmptyResponse
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.SollarixErrorCode.UNKNOWN_ERROR_CODE
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status.ERROR
import com.sollarix.core.livedata.api.Status.SUCCESS
import com.sollarix.core.model.accessoption.BuildingAccessOption
import com.sollarix.core.model.accessoption.VirtualKeyAccessOption
import com.sollarix.core.model.guest.Guest
import com.sollarix.core.model.guest.GuestWithVirtualKeys
import com.sollarix.core.model.guest.PendingGuest
import com.sollarix.core.model.virtualkey.PendingVirtualKey
import com.sollarix.core.model.virtualkey.VirtualKey
import com.sollarix.core.repository.guest.GuestRepository
import com.sollarix.core.repository.unit.UnitRepository
import com.sollarix.core.repository.virtualkey.VirtualKeyRepository
import com.sollarix.core.service.request.GuestBody
import com.sollarix.core.service.response.GuestResponse
import com.sollarix.core.service.response.VirtualKeyResponse
import com.sollarix.core.util.TimeUtils

import api.AccessManagementService
import api.UnitApi

import network.NetworkBoundResource

import java.util.Date

import org.joda.time.DateTime

/**
 * Backend responses are written to the database on executorProvider.diskIO(), while LiveData
 * results are emitted with setValue inside switchMap callbacks or with postValue from executor
 * threads.
 */
class GuestRepositoryImpl(
        private val executorProvider: ExecutorProvider,
        private val buildingAccessOptionDao: BuildingAccessOptionDao,
        private val guestDao: GuestDao,
        private val virtualKeyAccessOptionDao: VirtualKeyAccessOptionDao,
        private val virtualKeyDao: VirtualKeyDao,
        private val unitRepository: UnitRepository,
        private val virtualKeyRepository: VirtualKeyRepository,
        private val accessManagementService: AccessManagementService,
        private val unitService: UnitApi
) : GuestRepository {

    /**
     * Holds the draft guest in memory only, never in the database. It is written with setValue, so
     * saveGuestBeingCreatedTemporarily and deleteGuestBeingCreated must be called on the main
     * thread.
     */
    private val guestBeingCreated = MutableLiveData<PendingGuest?>()

    /**
     * Gets a LiveData object tracking the guest (if exists) that is in the process of being created by the user.
     * This guest is not stored in the backend or database.
     * @return a LiveData object of the guest being created
     */
    override fun getGuestBeingCreated(): MutableLiveData<PendingGuest?> {
        return guestBeingCreated
    }

    /**
     * Attempts to create a guest for the current unit that the user has selected.
     * @param pendingGuest The guest to create
     * @param pendingVirtualKey The virtual key to create with the guest
     * @return A LiveData object of a Resource object wrapping whether or not the guest and key were successfully created.
     */
    override fun createGuestForCurrentUnit(pendingGuest: PendingGuest, pendingVirtualKey: PendingVirtualKey): LiveData<Resource<Boolean>> {
        // One result LiveData is created per call and returned from every branch, so error and
        // success values from any step reach the same observer.
        val guestCreationErrorLiveData = MutableLiveData<Resource<Boolean>>()
        // If currentResidencyId emits again, switchMap drops the inner chain it built before and
        // starts a new one for the new residency.
        return Transformations.switchMap(unitRepository.currentResidencyId) { createdResidencyResource ->
            val residencyId = createdResidencyResource.data
            // For any status other than SUCCESS or ERROR, the result LiveData is returned without
            // a new value, so observers wait for a later emission.
            if (createdResidencyResource.status == SUCCESS && residencyId != null) {
                // Creates the pending guest once we get a valid residency id
                Transformations.switchMap(createPendingGuest(residencyId, pendingGuest)) { guestIdResource ->
                    // Once we have the guest id created, attempt to create their virtual key.
                    val guestId = guestIdResource.data
                    if (guestIdResource.status == SUCCESS && guestId != null) {
                        // The key is created by VirtualKeyRepository against the current unit,
                        // using the server-assigned guest id from the previous step.
                        Transformations.switchMap(virtualKeyRepository.createVirtualKeyForCurrentUnit(guestId, pendingVirtualKey)) { createdVkResource ->
                            // Final step is to confirm virtual key was created.
                            val virtualKeyWasCreated = createdVkResource.data
                            if (createdVkResource.status == SUCCESS && virtualKeyWasCreated != null) {
                                // postValue delivers success(true) asynchronously, after this
                                // lambda has returned.
                                guestCreationErrorLiveData.postValue(Resource.success(true))
                            } else if (createdVkResource.status == ERROR) {
                                // A failure at the key or guest step carries false as data. A
                                // failure at the residency step carries null. Both fall back to
                                // UNKNOWN_ERROR_CODE when the source has no code.
                                guestCreationErrorLiveData.value = Resource.error(createdVkResource.message, false, createdVkResource.errorCode ?: UNKNOWN_ERROR_CODE)
                            }
                            guestCreationErrorLiveData
                        }
                    } else {
                        if (guestIdResource.status == ERROR) {
                            guestCreationErrorLiveData.value = Resource.error(guestIdResource.message, false, guestIdResource.errorCode ?: UNKNOWN_ERROR_CODE)
                        }
                        guestCreationErrorLiveData
                    }
                }
            } else {
                if (createdResidencyResource.status == ERROR) {
                    guestCreationErrorLiveData.value = Resource.error(createdResidencyResource.message, null, createdResidencyResource.errorCode ?: UNKNOWN_ERROR_CODE)
                }
                guestCreationErrorLiveData
            }
        }
    }

    /**
     * Only an ApiEmptyResponse counts as a successful delete. It removes the local row and emits
     * success(true).
     */
    override fun deleteGuest(guestId: Long): LiveData<Resource<Boolean>> {
        val guestDeletedLiveData = MutableLiveData<Resource<Boolean>>()
        return Transformations.switchMap(accessManagementService.deleteGuest(guestId)) { deleteResponse ->
            executorProvider.diskIO().execute {
                if (deleteResponse is ApiEmptyResponse) {
                    guestDao.deleteById(guestId)
                    guestDeletedLiveData.postValue(Resource.success(true))
                } else if (deleteResponse is ApiErrorResponse) {
                    guestDeletedLiveData.postValue(Resource.error(deleteResponse.errorMessage, false, deleteResponse.errorCode))
                } else {
                    // Any response that is neither empty nor an error, including a success
                    // response with a body, ends up here with a fixed message.
                    guestDeletedLiveData.postValue(Resource.error("Error deleting guest.", false, UNKNOWN_ERROR_CODE))
                }
            }
            guestDeletedLiveData
        }
    }

    override fun deleteGuestBeingCreated() {
        guestBeingCreated.value = null
    }

    override fun getGuest(guestId: Long, shouldFetchFromNetwork: Boolean): LiveData<Resource<GuestWithVirtualKeys>> {
        return object : NetworkBoundResource<GuestWithVirtualKeys, GuestResponse>(executorProvider) {
            override fun saveCallResult(item: GuestResponse) {
                saveGuestResponse(listOf(item))
            }

            /**
             * The network is used when the caller asks for it or nothing is stored yet. For
             * example, shouldFetchFromNetwork=false with a cached guest reads the database only.
             */
            override fun shouldFetch(data: GuestWithVirtualKeys?): Boolean {
                return shouldFetchFromNetwork || data == null
            }

            override fun loadFromDb(): LiveData<GuestWithVirtualKeys> {
                return guestDao.observeGuestWithVirtualKeys(guestId)
            }

            override fun createCall(): LiveData<ApiResponse<GuestResponse>> {
                return accessManagementService.getGuest(guestId)
            }
        }.asLiveData()
    }

    override fun getGuestsForCurrentUnit(shouldFetchFromNetwork: Boolean): LiveData<Resource<List<GuestWithVirtualKeys>>> {
        val guestsForCurrentUnitLiveData = MutableLiveData<Resource<List<GuestWithVirtualKeys>>>()
        // The unit id comes from UnitRepository. An ERROR there is passed on with null data, and a
        // SUCCESS with an id switches to the NetworkBoundResource for that unit.
        return Transformations.switchMap(unitRepository.currentUnitId) { temp ->
            val unitId = temp.data
            if (temp.status == SUCCESS && unitId != null) {
                getGuestsForUnit(unitId, shouldFetchFromNetwork)
            } else {
                if (temp.status == ERROR) {
                    guestsForCurrentUnitLiveData.value = Resource.error(temp.message, null, temp.errorCode ?: UNKNOWN_ERROR_CODE)
                }
                guestsForCurrentUnitLiveData
            }
        }
    }

    override fun saveGuestBeingCreatedTemporarily(pendingGuest: PendingGuest) {
        guestBeingCreated.value = pendingGuest
    }

    /**
     * Updates by recreation. The stored guest and keys are loaded, the guest is deleted on the
     * server and locally, and a new guest is created under the same hostResidencyId with copies of
     * the keys. The emitted Long is the new guest's id, which differs from the guestId passed in.
     */
    override fun updateGuestDetailsForGuest(guestId: Long, firstName: String, lastName: String, email: String, phone: String?): LiveData<Resource<Long>> {
        val existingGuestLiveData = MutableLiveData<GuestWithVirtualKeys?>()
        val updatedGuestLiveData = MutableLiveData<Resource<Long>>()
        // The DAO read is blocking, so it runs on diskIO and hands its result over through
        // existingGuestLiveData. That value starts the switchMap chain below, and a null result
        // means no such guest exists.
        executorProvider.diskIO().execute {
            val guestWithVirtualKeys = guestDao.getGuestWithVirtualKeys(guestId)
            existingGuestLiveData.postValue(guestWithVirtualKeys)
        }

        return Transformations.switchMap(existingGuestLiveData) { guestWithVirtualKeys ->
            if (guestWithVirtualKeys != null) {
                val residencyId = guestWithVirtualKeys.guest.hostResidencyId
                val updatedGuest = PendingGuest(firstName, lastName, email)
                if (phone != null) updatedGuest.phone = phone

                val oldVirtualKeys = guestWithVirtualKeys.virtualKeys
                val newVirtualKeys = mutableListOf<PendingVirtualKey>()
                for (vkWithAccessOptions in oldVirtualKeys) {
                    val vk = vkWithAccessOptions.virtualKey
                    // A start date that cannot be parsed ends the whole update with an error
                    // before any server call. No guest is deleted in that case.
                    val currentStartDate = TimeUtils.formatServerDateStringToDate(vk.startDate)
                    if (currentStartDate == null) {
                        val errorMessage = "Error parsing existing start date."
                        updatedGuestLiveData.value = Resource.error(errorMessage, null, UNKNOWN_ERROR_CODE)
                        return@switchMap updatedGuestLiveData
                    }
                    // A start date in the past is replaced with today's date in server format,
                    // while a future date is kept. For example, a key that started last month is
                    // recreated starting today, and one that starts next week keeps its date.
                    val startDate = if (DateTime(currentStartDate).isBeforeNow) {
                        TimeUtils.formatDateToServerDateString(Date()) //Replace with current date
                    } else {
                        vk.startDate
                    }
                    val endDate = vk.endDate
                    // The key counts as all-day only when both times are exactly "00:00:00". A key
                    // from "00:00:00" to "18:00:00" is not all-day.
                    val allDay = vk.startTime == "00:00:00" && vk.endTime == "00:00:00"
                    val startTime = vk.startTime
                    val endTime = vk.endTime
                    val daysOfWeek = vk.daysOfWeek
                    val accessOptions = vkWithAccessOptions.accessOptions
                    // Each access option is copied into a new BuildingAccessOption from its id,
                    // name, description and building id, so the recreated key asks for the same
                    // access.
                    val newAccessOptions = ArrayList<BuildingAccessOption>()
                    for (accessOption in accessOptions) {
                        newAccessOptions.add(BuildingAccessOption(accessOption.accessOptionId,
                                accessOption.name,
                                accessOption.description,
                                accessOption.buildingId))
                    }
                    newVirtualKeys += PendingVirtualKey(startDate, endDate, allDay, startTime, endTime, daysOfWeek, pendingAccessOptions = newAccessOptions)
                }

                // This shadows the method parameter and uses the id stored on the loaded guest for
                // the server delete and the local delete.
                val guestId = guestWithVirtualKeys.guest.id
                // Delete the guest
                Transformations.switchMap(accessManagementService.deleteGuest(guestId)) { deletedResponse ->
                    if (deletedResponse is ApiEmptyResponse) {
                        // The local delete runs on diskIO without being awaited, so the guest is
                        // recreated on the server at the same time as the old row is removed.
                        executorProvider.diskIO().execute {
                            // Delete the guest in local DB
                            guestDao.deleteById(guestId)
                        }
                        // Re-create the guest
                        Transformations.switchMap(createPendingGuest(residencyId, updatedGuest)) { newGuestIdResource ->
                            val newGuestId = newGuestIdResource.data
                            // The new keys can only be created after the new guest exists, because
                            // they are tied to its server-assigned id.
                            when {
                                newGuestIdResource.status == SUCCESS && newGuestId != null -> {
                                    // Create virtual keys for the new guest
                                    Transformations.switchMap(createVirtualKeysForPendingGuest(newGuestId, newVirtualKeys)) { virtualKeyResource ->
                                        when {
                                            // createVirtualKeysForPendingGuest always posts
                                            // non-null data (true or false), so in practice the
                                            // status decides which branch runs.
                                            virtualKeyResource.status != ERROR && virtualKeyResource.data != null -> {
                                                updatedGuestLiveData.value = Resource.success(newGuestId)
                                            }
                                            else -> {
                                                val errorMessage = virtualKeyResource.message
                                                val errorCode = virtualKeyResource.errorCode
                                                updatedGuestLiveData.value = Resource.error(errorMessage, null, errorCode
                                                        ?: UNKNOWN_ERROR_CODE)
                                            }
                                        }
                                        updatedGuestLiveData
                                    }
                                }
                                else -> {
                                    if (newGuestIdResource.status == ERROR) {
                                        // The Resource<Long> from guest creation is passed on
                                        // unchanged, keeping its message and error code.
                                        updatedGuestLiveData.value = newGuestIdResource
                                    }
                                    updatedGuestLiveData
                                }
                            }
                        }
                    } else {
                        // A delete response that is neither empty nor an error gives a null
                        // message and UNKNOWN_ERROR_CODE.
                        val errorMsg = if (deletedResponse is ApiErrorResponse) deletedResponse.errorMessage else null
                        val errorCode = if (deletedResponse is ApiErrorResponse) deletedResponse.errorCode else null
                        updatedGuestLiveData.value = Resource.error(errorMsg, null, errorCode
                                ?: UNKNOWN_ERROR_CODE)
                        updatedGuestLiveData
                    }
                }
            } else {
                val errorMessage = "Guest does not exist for given id."
                updatedGuestLiveData.value = Resource.error(errorMessage, null, UNKNOWN_ERROR_CODE)
                updatedGuestLiveData
            }
        }
    }

    /**
     * Backs getGuestsForCurrentUnit. The unit's guests are read from the database, and when
     * fetched they are downloaded from the unit service.
     */
    private fun getGuestsForUnit(unitId: Long, shouldFetchFromNetwork: Boolean): LiveData<Resource<List<GuestWithVirtualKeys>>> {
        return object : NetworkBoundResource<List<GuestWithVirtualKeys>, List<GuestResponse>>(executorProvider) {
            override fun saveCallResult(item: List<GuestResponse>) {
                // Remove existing then replace
                guestDao.deleteAll()
                // Both DAOs' deleteAll run before the insert, so after a fetch the database holds
                // exactly what this response returned.
                virtualKeyDao.deleteAll()
                saveGuestResponse(item)
            }

            override fun shouldFetch(data: List<GuestWithVirtualKeys>?): Boolean {
                return shouldFetchFromNetwork || data == null
            }

            override fun loadFromDb(): LiveData<List<GuestWithVirtualKeys>> {
                return guestDao.observeGuestsByHostUnitId(unitId)
            }

            override fun createCall(): LiveData<ApiResponse<List<GuestResponse>>> {
                return unitService.observeGuests(unitId)
            }
        }.asLiveData()
    }

    /**
     * Attempts to create and save the pending guest asynchronously to the backend.
     * @param pendingGuest The guest to create and save to the backend.
     * @return A LiveData object of a Resource object containing the id of the created guest.
     */
    private fun createPendingGuest(residencyId: Long, pendingGuest: PendingGuest): LiveData<Resource<Long>> {
        // Builds the GuestBody from the draft and the given residency. It emits the
        // server-assigned id on ApiSuccessResponse and an error with null data otherwise.
        val guestCreationIdLiveData = MutableLiveData<Resource<Long>>()
        return Transformations.switchMap(accessManagementService.createGuest(GuestBody(
                hostResidencyId = residencyId,
                firstName = pendingGuest.firstName,
                lastName = pendingGuest.lastName,
                email = pendingGuest.email,
                phone = pendingGuest.phone
        ))) { response ->
            if (response is ApiSuccessResponse) {
                // The response body is cast to GuestResponse, and that cast throws if the body has
                // another type.
                val guestResponse =  response.body as GuestResponse
                // The save to the database is queued on diskIO and not awaited, so the id below is
                // emitted before the row is surely written.
                executorProvider.diskIO().execute { saveGuestResponse(listOf(guestResponse)) }
                guestCreationIdLiveData.setValue(Resource.success(guestResponse.id))
            } else {
                val message = if (response is ApiErrorResponse) response.errorMessage else null
                val errorCode = if (response is ApiErrorResponse) response.errorCode else null
                guestCreationIdLiveData.setValue(Resource.error(message, null, errorCode
                        ?: UNKNOWN_ERROR_CODE))
            }
            guestCreationIdLiveData
        }
    }

    /**
     * Attempts to create and save the pending virtual key on the server for the new guest asynchronously.
     * @param pendingVirtualKeys The list of pending virtual keys to create.
     * @return A LiveData object of a Resource object containing whether or not the key was successfully created.
     */
    private fun createVirtualKeysForPendingGuest(guestId: Long, pendingVirtualKeys: List<PendingVirtualKey>): LiveData<Resource<Boolean>> {
        // Creates the keys one after another with blocking calls on networkIO and posts one
        // combined result when the loop ends.
        val pendingVirtualKeyCreationLiveData = MutableLiveData<Resource<Boolean>>()
        executorProvider.networkIO().execute {
            // The result starts as success, so an empty list posts success(true) without any
            // server call.
            var resource = Resource.success(true)
            for (pendingKey in pendingVirtualKeys) {
                val newKeyResource = VirtualKeyCreator.createVirtualKey(guestId, pendingKey, accessManagementService)
                val key = newKeyResource.data
                if (newKeyResource.status == SUCCESS && key != null) {
                    // Each created key is saved on diskIO as soon as it is returned, so keys made
                    // before a failure stay saved.
                    executorProvider.diskIO().execute { saveVirtualKeyResponse(key) }
                } else {
                    resource = Resource.error(newKeyResource.message, false, newKeyResource.errorCode
                            ?: UNKNOWN_ERROR_CODE)
                    // The loop stops at the first failure. For example, with three keys where the
                    // second fails, the first is saved, the third is never sent, and error(false)
                    // is posted.
                    break
                }
            }
            // postValue is needed here because this runs on the networkIO thread.
            pendingVirtualKeyCreationLiveData.postValue(resource)
        }
        return pendingVirtualKeyCreationLiveData
    }

    /**
     * Writes the key and its building access options, then replaces the key's access option join
     * rows. Rows removed from the key on the server are dropped, and no duplicates build up.
     */
    private fun saveVirtualKeyResponse(virtualKeyResponse: VirtualKeyResponse) {
        virtualKeyDao.insert(VirtualKey(virtualKeyResponse))
        buildingAccessOptionDao.insertAll(virtualKeyResponse.accessOptions.map { BuildingAccessOption(it) })
        virtualKeyAccessOptionDao.deleteByVirtualKeyId(virtualKeyResponse.id)
        virtualKeyAccessOptionDao.insertAll(virtualKeyResponse.accessOptions.map {
            VirtualKeyAccessOption(virtualKeyResponse.id, it)
        })
    }

    /**
     * Save the given guest responses to the local database.
     * @param guestResponses The guests to save to the local database.
     */
    private fun saveGuestResponse(guestResponses: List<GuestResponse>) {
        // All guests are inserted first, and then each guest's keys are saved one by one through
        // saveVirtualKeyResponse. This is a blocking DAO write, so callers run it on diskIO or
        // inside NetworkBoundResource's saveCallResult.
        guestDao.insertAll(guestResponses.map { Guest(it) })
        guestResponses.forEach { guestResponse ->
            guestResponse.virtualKeys.forEach { vkResponse ->
                saveVirtualKeyResponse(vkResponse)
            }
        }
    }
}

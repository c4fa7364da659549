/*
 * Keeps virtual keys in step between the access-management server and the local DAOs. Each server
 * operation runs on the network executor and publishes its outcome through a fresh MutableLiveData
 * via postValue. Local database writes are handed to the disk executor, so a LiveData can report
 * success before the local write has finished. Creation stores the returned key and its access
 * options, while deletion and resend loop over id lists and report one combined result. Updating
 * is create-then-delete, chained with switchMap, and a MutableLiveData injected at construction
 * holds the key the user is still composing.
 */
package app.repository.integration

import virtualkey.VirtualKeyDao
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.switchMap

import executor.ExecutorProvider

import com.sollarix.core.livedata.api.SollarixErrorCode
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status.ERROR
import com.sollarix.core.livedata.api.Status.SUCCESS
import com.sollarix.core.model.accessoption.BuildingAccessOption
import com.sollarix.core.model.accessoption.VirtualKeyAccessOption
import com.sollarix.core.model.virtualkey.PendingVirtualKey
import com.sollarix.core.model.virtualkey.VirtualKey
import com.sollarix.core.repository.virtualkey.VirtualKeyRepository
import com.sollarix.core.service.response.VirtualKeyResponse
import com.sollarix.core.util.TimeUtils

import api.AccessManagementService

import app.accessoption.dao.BuildingAccessOptionDao
import app.accessoption.dao.VirtualKeyAccessOptionDao

import org.joda.time.DateTime

import retrofit2.Response

import java.util.Date

/**
 * Implementation of [VirtualKeyRepository]
 */
class VirtualKeyRepositoryImpl(private val buildingAccessOptionDao: BuildingAccessOptionDao,
                               private val virtualKeyAccessOptionDao: VirtualKeyAccessOptionDao,
                               private val virtualKeyDao: VirtualKeyDao,
                               private val accessManagementService: AccessManagementService,
                               private val executorProvider: ExecutorProvider,
                               private val virtualKeyRepositoryPendingVirtualKeyLiveData: MutableLiveData<PendingVirtualKey>) : VirtualKeyRepository {
    
    /**
     * Returns at once; the Resource arrives later on the returned LiveData, with data true on
     * success and false on error.
     */
    override fun createVirtualKeyForCurrentUnit(addressIndex: Long,
                                                pendingVirtualKey: PendingVirtualKey): LiveData<Resource<Boolean>> {
        val pendingVirtualKeyCreationLiveData = MutableLiveData<Resource<Boolean>>()
        
        executorProvider.networkIO().execute {
            val pendingVirtualKeyResource = VirtualKeyCreator.createVirtualKey(
                    addressIndex,
                    pendingVirtualKey,
                    accessManagementService)
            
            val virtualKeyResponse = pendingVirtualKeyResource.data
            if (pendingVirtualKeyResource.status == SUCCESS && virtualKeyResponse != null) {
                // The local save is queued rather than awaited, so observers may see success
                // before the key and its options are in the database.
                executorProvider.diskIO().execute {
                    saveVirtualKey(virtualKeyResponse)
                }
                pendingVirtualKeyCreationLiveData.postValue(Resource.success(true))
            } else {
                // The creator's message is forwarded, and its error code is used when set, falling
                // back to UNKNOWN_ERROR_CODE otherwise.
                pendingVirtualKeyCreationLiveData.postValue(Resource.error(pendingVirtualKeyResource.message, false, pendingVirtualKeyResource.errorCode ?: SollarixErrorCode.UNKNOWN_ERROR_CODE))
            }
        }
        
        return pendingVirtualKeyCreationLiveData
    }
    
    /**
     * Saves the created virtual key and its access options to the local DB.
     */
    private fun saveVirtualKey(virtualKeyResponse: VirtualKeyResponse) {
        virtualKeyDao.insert(VirtualKey(virtualKeyResponse))
        // Each access option in the response is stored twice: once as a BuildingAccessOption here,
        // and once below as a VirtualKeyAccessOption tied to the key id.
        buildingAccessOptionDao.insertAll(virtualKeyResponse.accessOptions.map(::BuildingAccessOption))
        // Replace the access options stored for this key
        virtualKeyAccessOptionDao.deleteByVirtualKeyId(virtualKeyResponse.id)
        virtualKeyAccessOptionDao.insertAll(virtualKeyResponse.accessOptions.map { VirtualKeyAccessOption(virtualKeyResponse.id, it) })
    }
    
    /**
     * Works as create-then-delete: a new key is built from pendingVirtualKey, and only after that
     * succeeds is the key virtualKeyId deleted. The result is success only when both steps
     * succeed.
     */
    override fun updateExistingVirtualKey(guestId: Long,
                                          virtualKeyId: Long,
                                          pendingVirtualKey: PendingVirtualKey): LiveData<Resource<Boolean>> {
        // Every step of the chain writes its outcome into this one LiveData, and the nested
        // switchMaps end up mirroring it to the caller.
        val updateExistingVirtualKeyLiveData = MutableLiveData<Resource<Boolean>>()
        
        // A start date that already lies in the past is moved to now.
        val startDate = TimeUtils.formatServerDateStringToDate(pendingVirtualKey.startDate)
        if (startDate != null) {
            // This changes the passed-in pendingVirtualKey. For example, a start date of yesterday
            // becomes the current time as a server date string, while a future start date is kept.
            pendingVirtualKey.startDate = if (DateTime(startDate).isBeforeNow) {
                TimeUtils.formatDateToServerDateString(Date())
            } else {
                pendingVirtualKey.startDate
            }
        } else {
            // setValue runs synchronously on the caller's thread, which LiveData requires to be
            // the main thread. The returned LiveData therefore already holds the error when it is
            // first observed.
            updateExistingVirtualKeyLiveData.value = Resource.error("Error parsing start date for virtual key.",
                                                                    false,
                                                                    SollarixErrorCode.UNKNOWN_ERROR_CODE)
            
            return updateExistingVirtualKeyLiveData
        }
        
        val createVirtualKeyLiveData = createVirtualKeyForCurrentUnit(guestId, pendingVirtualKey)
        // switchMap only runs its callback while the result has an active observer, so the old key
        // is not deleted until someone observes the returned LiveData.
        return switchMap(createVirtualKeyLiveData) { createResource ->
            handleCreateResult(updateExistingVirtualKeyLiveData, virtualKeyId, createResource)
        }
    }
    
    /**
     * Deletes the old virtual key once the new one has been created.
     */
    private fun handleCreateResult(updateExistingVirtualKeyLiveData: MutableLiveData<Resource<Boolean>>,
                                   virtualKeyId: Long,
                                   createResult: Resource<Boolean>): LiveData<Resource<Boolean>> {
        val createResultData = createResult.data
        return when {
            // A create error, or a result without data, ends the chain. The error is written into
            // the shared LiveData and that same LiveData is returned, so switchMap keeps following
            // it.
            createResult.status == ERROR || createResultData == null -> {
                updateExistingVirtualKeyLiveData.value = Resource.error(createResult.message, false, createResult.errorCode
                        ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
                
                updateExistingVirtualKeyLiveData
            }
            else -> {
                // The old key is removed through the same server-then-local delete path used by
                // deleteVirtualKeys.
                val deleteExistingVirtualKeyLiveData = deleteVirtualKeys(listOf(virtualKeyId))
                switchMap(deleteExistingVirtualKeyLiveData) { deleteResult ->
                    handleDeleteResult(updateExistingVirtualKeyLiveData, createResultData, deleteResult)
                }
            }
        }
    }
    
    /**
     * Maps the delete outcome into the shared LiveData. If the delete fails, only the delete error
     * is reported, and the key created in the first step stays in place. If it succeeds and
     * createVirtualKeyResult is true, the delete's data is reported as success.
     */
    private fun handleDeleteResult(updateExistingVirtualKeyLiveData: MutableLiveData<Resource<Boolean>>,
                                   createVirtualKeyResult: Boolean,
                                   deleteVirtualKeyResult: Resource<Boolean>): LiveData<Resource<Boolean>> {
        val deleteVirtualKeyResultData = deleteVirtualKeyResult.data
        when {
            deleteVirtualKeyResult.status == ERROR || deleteVirtualKeyResultData == null -> {
                updateExistingVirtualKeyLiveData.value = Resource.error(deleteVirtualKeyResult.message,
                                                                        false,
                                                                        deleteVirtualKeyResult.errorCode
                                                                                ?: SollarixErrorCode.UNKNOWN_ERROR_CODE)
            }
            
            createVirtualKeyResult -> {
                updateExistingVirtualKeyLiveData.value = Resource.success(deleteVirtualKeyResultData)
            }
            
            else -> {
                updateExistingVirtualKeyLiveData.value = Resource.error("Old virtual key could not be deleted.",
                                                                        false,
                                                                        SollarixErrorCode.UNKNOWN_ERROR_CODE)
            }
        }
        
        return updateExistingVirtualKeyLiveData
    }
    
    override fun deleteVirtualKey(virtualKeyId: Long): LiveData<Resource<Boolean>> = deleteVirtualKeys(listOf(virtualKeyId))
    
    /**
     * Ids are processed one at a time, in order. A thrown exception posts an error at once and
     * leaves later ids untried. A non-2xx response only records its error and moves on, so the
     * last failing id's error body is reported. Example: for [5, 7, 9] where 7 returns 404, keys 5
     * and 9 are deleted on the server and queued for local deletion, and 7's error is posted. An
     * empty list posts success(true).
     */
    override fun deleteVirtualKeys(virtualKeyIdList: List<Long>): LiveData<Resource<Boolean>> {
        val virtualKeyDeleteLiveData = MutableLiveData<Resource<Boolean>>()
        
        executorProvider.networkIO().execute {
            var errorResource: Resource<Boolean>? = null
            for (virtualKeyId in virtualKeyIdList) {
                val deleteVirtualKeyBlockResponse: Response<Unit>
                try {
                    deleteVirtualKeyBlockResponse = accessManagementService.deleteVirtualKey(virtualKeyId).execute()
                } catch (e: Exception) {
                    virtualKeyDeleteLiveData.postValue(Resource.error(e.message, false, SollarixErrorCode.UNKNOWN_ERROR_CODE))
                    return@execute
                }
                
                if (!deleteVirtualKeyBlockResponse.isSuccessful) {
                    errorResource = Resource.error(deleteVirtualKeyBlockResponse.errorBody()?.string(),
                                                   false,
                                                   SollarixErrorCode.UNKNOWN_ERROR_CODE)
                    continue
                } else {
                    // Only keys the server confirmed as deleted are removed locally, each in its
                    // own disk task.
                    executorProvider.diskIO().execute {
                        deleteLocalVirtualKey(virtualKeyId)
                    }
                }
            }
            
            if (errorResource != null) {
                virtualKeyDeleteLiveData.postValue(errorResource)
            } else {
                virtualKeyDeleteLiveData.postValue(Resource.success(true))
            }
        }
        
        return virtualKeyDeleteLiveData
    }
    
    /**
     * Delete Virtual Key from local db.
     */
    private fun deleteLocalVirtualKey(virtualKeyId: Long) {
        virtualKeyDao.deleteById(virtualKeyId)
    }
    
    override fun resendVirtualKey(virtualKeyId: Long): LiveData<Resource<Boolean>> = resendVirtualKeys(listOf(virtualKeyId))
    
    /**
     * Uses the same loop and error rules as deleteVirtualKeys, with no local database work. A
     * failed resend for one id does not stop the resends for the ids after it.
     */
    override fun resendVirtualKeys(virtualKeyIdList: List<Long>): LiveData<Resource<Boolean>> {
        val resendVirtualKeySuccessLiveData = MutableLiveData<Resource<Boolean>>()
        
        executorProvider.networkIO().execute {
            var errorResource: Resource<Boolean>? = null
            for (virtualKeyId in virtualKeyIdList) {
                val resendVirtualKeyResponse: Response<Unit>
                try {
                    resendVirtualKeyResponse = accessManagementService.resendVirtualKey(virtualKeyId).execute()
                } catch (e: Exception) {
                    resendVirtualKeySuccessLiveData.postValue(Resource.error(e.message, false, SollarixErrorCode.UNKNOWN_ERROR_CODE))
                    return@execute
                }
                
                if (!resendVirtualKeyResponse.isSuccessful) {
                    errorResource = Resource.error(resendVirtualKeyResponse.errorBody()?.string(),
                                                   false,
                                                   SollarixErrorCode.UNKNOWN_ERROR_CODE)
                }
            }
            
            if (errorResource != null) {
                resendVirtualKeySuccessLiveData.postValue(errorResource)
            } else {
                resendVirtualKeySuccessLiveData.postValue(Resource.success(true))
            }
        }
        
        return resendVirtualKeySuccessLiveData
    }
    
    /**
     * Returns the injected LiveData itself, so callers can observe and change the key being
     * composed.
     */
    override fun getVirtualKeyBeingCreated(): MutableLiveData<PendingVirtualKey> {
        return virtualKeyRepositoryPendingVirtualKeyLiveData
    }
    
    override fun saveVirtualKeyBeingCreatedTemporarily(pendingVirtualKey: PendingVirtualKey) {
        // Uses setValue, so this method and deleteVirtualKeyBeingCreated must be called on the
        // main thread.
        virtualKeyRepositoryPendingVirtualKeyLiveData.value = pendingVirtualKey
    }
    
    override fun deleteVirtualKeyBeingCreated() {
        // Clearing stores null, so observers of the key being created must handle a null value.
        virtualKeyRepositoryPendingVirtualKeyLiveData.value = null
    }
}

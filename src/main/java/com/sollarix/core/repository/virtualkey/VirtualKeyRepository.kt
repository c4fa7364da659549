/*
 * Declares the calls for guests' virtual keys: creating, updating, deleting and resending them,
 * each answered as a LiveData of a Resource holding a Boolean. It also holds the draft of a key
 * that is still being created.
 */
package com.sollarix.core.repository.virtualkey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.virtualkey.PendingVirtualKey

/** Virtual keys of guests. */
interface VirtualKeyRepository {
    fun createVirtualKeyForCurrentUnit(addressIndex: Long, pendingVirtualKey: PendingVirtualKey): LiveData<Resource<Boolean>>
    fun updateExistingVirtualKey(guestId: Long, virtualKeyId: Long, pendingVirtualKey: PendingVirtualKey): LiveData<Resource<Boolean>>
    fun deleteVirtualKey(virtualKeyId: Long): LiveData<Resource<Boolean>>
    /**
     * The batch forms take a list of key ids but still answer with a single Boolean Resource for
     * the whole list.
     */
    fun deleteVirtualKeys(virtualKeyIdList: List<Long>): LiveData<Resource<Boolean>>
    fun resendVirtualKey(virtualKeyId: Long): LiveData<Resource<Boolean>>
    fun resendVirtualKeys(virtualKeyIdList: List<Long>): LiveData<Resource<Boolean>>
    /**
     * The draft is exposed as MutableLiveData, so a caller can observe it and can also set it
     * directly.
     */
    fun getVirtualKeyBeingCreated(): MutableLiveData<PendingVirtualKey>
    fun saveVirtualKeyBeingCreatedTemporarily(pendingVirtualKey: PendingVirtualKey)
    fun deleteVirtualKeyBeingCreated()
}

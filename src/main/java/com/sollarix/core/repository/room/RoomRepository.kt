/*
 * Reads rooms with their devices and renames a room.
 */
package com.sollarix.core.repository.room

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.room.RoomWithDevices

/** Rooms of the current unit with their devices. */
interface RoomRepository {
    /**
     * forceRefresh is passed per call; getRooms takes no such flag.
     */
    fun getRoom(roomId: Long, forceRefresh: Boolean): LiveData<Resource<RoomWithDevices>>
    fun getRooms(): LiveData<Resource<List<RoomWithDevices>>>
    /**
     * Takes an explicit unit id, unlike getRooms, which takes no unit argument.
     */
    fun getUnorderedRoomsForUnit(unitId: Long, forceRefresh: Boolean): LiveData<Resource<List<RoomWithDevices>>>
    /**
     * updatedRoomName is the whole new name.
     */
    fun updateRoomName(roomId: Long, updatedRoomName: String): LiveData<Resource<Boolean>>
}

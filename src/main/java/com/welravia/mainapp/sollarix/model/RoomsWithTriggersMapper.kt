/*
 * Maps a Resource's rooms through SollarixMapper.mapRoutineRooms into rooms with triggers. The
 * status and message are ignored, and missing data gives an empty list, not null.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.room.RoomWithDevices

object RoomsWithTriggersMapper : (Resource<out List<RoomWithDevices>>) -> List<RoomWithTriggers> {

    override fun invoke(resource: Resource<out List<RoomWithDevices>>): List<RoomWithTriggers> {
        return resource.data
            ?.let { SollarixMapper.mapRoutineRooms(it) }
            ?: listOf()
    }
}

/*
 * Pulls rooms with accessories out of a Resource through SollarixMapper.mapSceneRooms, leaving out
 * the excluded device IDs. The status is ignored, and null data gives an empty list.
 */
package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.room.RoomWithDevices

class RoomsWithAccessoriesMapper(
    private val excludedDevices: Set<Long>
) : (Resource<out List<RoomWithDevices>>) -> List<RoomWithAccessories> {

    override fun invoke(resource: Resource<out List<RoomWithDevices>>): List<RoomWithAccessories> {
        return resource.data
            ?.let { SollarixMapper.mapSceneRooms(it, excludedDevices) }
            ?: listOf()
    }
}

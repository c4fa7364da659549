/*
 * Maps a rooms-with-devices Resource to a Resource2 holding a list of Room2 built by
 * SollarixMapper.mapRooms. Before that, it reindexes the devices by ID.
 */
package com.welravia.mainapp.sollarix.model

import com.welravia.mainapp.core.utils.ifNotEmpty
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.room.RoomWithDevices

object RoomsResultMapper : (Resource<out List<RoomWithDevices>>) -> Resource2<List<Room2>?> {

    override fun invoke(res: Resource<out List<RoomWithDevices>>): Resource2<List<Room2>?> {
        // This runs RoomDevicesIndexer, which replaces SollarixRepository.devicesById with these
        // rooms' devices keyed by device ID. Null data skips the step.
        res.data?.ifNotEmpty(RoomDevicesIndexer)

        return Resource2(
            SollarixStatus.fromStatus(res.status),
            res.data?.let { SollarixMapper.mapRooms(it) },
            res.message,
            res.errorCode
        )
    }
}

package com.welravia.mainapp.sollarix.model

import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.room.RoomWithDevices

internal object RoomSummaryMapper : Function1<Resource<RoomWithDevices?>, Room2?> {
    override fun invoke(it: Resource<RoomWithDevices?>): Room2? {
        // Missing room data gives null.
        val roomWithDevices = it.data ?: return null
        // The devices are not copied, so devices is always empty here.
        return Room2(
            id = roomWithDevices.room.id,
            name = roomWithDevices.room.name,
            devices = emptyList()
        )
    }
}

package com.sollarix.core.model.room

import com.sollarix.core.model.device.DeviceWithFeatures

/** A Room row with its child rows (filled by the DAO). */
class RoomWithDevices(@JvmField val room: Room) {
    @JvmField var devices: List<DeviceWithFeatures> = emptyList()
}

package com.welravia.mainapp.sollarix.model

import com.sollarix.core.model.device.DeviceWithFeatures
import com.sollarix.core.model.room.RoomWithDevices

object RoomDevicesIndexer : (List<RoomWithDevices>) -> Unit {

    override fun invoke(res: List<RoomWithDevices>) {
        // Store all devices with features for quick look-up by ID
        val devices = arrayListOf<DeviceWithFeatures>()
        res.forEach { devices.addAll(it.devices) }
        // If a device id appears twice, associateBy keeps the last device seen across all rooms.
        SollarixRepository.devicesById = devices.associateBy { it.device.id }
    }
}

/*
 * Turns a device into live data that pairs its thermostat summary with the summary of its room,
 * joined through combineLatest.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.LiveData
import com.welravia.mainapp.core.utils.combineLatest
import com.welravia.mainapp.core.utils.sollarixCore
import com.welravia.mainapp.core.utils.liveDataOf
import com.welravia.mainapp.core.utils.mapLiveData
import com.sollarix.core.model.device.DeviceWithFeatures
import kotlin.Pair

internal object ThermostatLiveDataMapper : Function1<DeviceWithFeatures, LiveData<Pair<Thermostat?, Room2?>>> {
    override fun invoke(deviceWithFeatures: DeviceWithFeatures): LiveData<Pair<Thermostat?, Room2?>> {
        // The cast fails if the summary built for this device is not a Thermostat.
        val thermostatLiveData = SollarixMapper.toAccessorySummary(deviceWithFeatures) as Thermostat
        return thermostatLiveData.liveDataOf()
            .combineLatest(
                sollarixCore.roomRepository
                    .getRoom(roomId = deviceWithFeatures.device.room ?: -1, false)
                    .mapLiveData(RoomSummaryMapper)
            )
    }
}

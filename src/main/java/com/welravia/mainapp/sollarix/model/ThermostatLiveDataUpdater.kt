/*
 * Pushes a device into a mediator from a core resource and falls back to the cached device for
 * this id when the request failed or returned no data.
 */
package com.welravia.mainapp.sollarix.model

import androidx.lifecycle.MediatorLiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.livedata.api.Status
import com.sollarix.core.model.device.DeviceWithFeatures

internal class ThermostatLiveDataUpdater(
    private val deviceId: Long,
    private val liveData: MediatorLiveData<DeviceWithFeatures>
) : Function1<Resource<DeviceWithFeatures>, Unit> {

    override fun invoke(it: Resource<DeviceWithFeatures>) {
        // Fall back to the cached device when the request failed or returned nothing
        val deviceWithFeatures =
            if (it.status == Status.ERROR || it.data == null) SollarixRepository.devicesById[deviceId]
            else it.data
        // If neither source has a device, the mediator keeps its previous value.
        if (deviceWithFeatures != null) liveData.value = deviceWithFeatures
    }
}

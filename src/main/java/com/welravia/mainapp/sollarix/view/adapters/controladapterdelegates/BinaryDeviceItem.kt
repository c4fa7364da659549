/*
 * Exposes a door sensor as the control of a row handled by BinaryDeviceDelegate.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import com.welravia.mainapp.sollarix.model.DoorSensorAccessory

internal class BinaryDeviceItem(
    private val device: DoorSensorAccessory
) : ControlDelegate<DoorSensorAccessory> {
    override val control: DoorSensorAccessory
        get() = device
}

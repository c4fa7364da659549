package com.welravia.mainapp.sollarix.view.adapters;

import com.welravia.mainapp.sollarix.model.Device2;

/**
 * The thermostat callback receives the id of the thermostat row that was tapped.
 */
public interface TimeTriggerListener {
    void onDeviceStateChanged(Device2 device);
    void onThermostatSelected(long thermostatId);
}

package com.welravia.mainapp.sollarix.view;

import com.welravia.mainapp.sollarix.model.Thermostat;

/**
 * SollarixThermostatViewProxy implements this and records each of these three calls as an event.
 */
public interface SollarixThermostatView extends SollarixScreenView {
    void updateThermostatView(Thermostat thermostat);
    void updateThermostatParams(Thermostat thermostat, String roomName);
    void showProgress(boolean shown);
}

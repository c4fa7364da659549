/*
 * Moxy view contract whose one command opens a thermostat by its long id.
 */
package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;
import moxy.MvpView;

public interface ThermostatView2 extends MvpView, AmenityModuleContract {

    void openThermostat(long id);
}

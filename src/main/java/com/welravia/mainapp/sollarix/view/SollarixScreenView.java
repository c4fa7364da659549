package com.welravia.mainapp.sollarix.view;

import moxy.MvpView;
import contract.AmenityModuleContract;

/**
 * Declares nothing itself; SollarixThermostatView adds its thermostat commands on top of it.
 */
public interface SollarixScreenView extends MvpView, AmenityModuleContract {
}

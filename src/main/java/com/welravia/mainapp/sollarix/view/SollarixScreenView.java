package com.welravia.mainapp.sollarix.view;

import app.presenter.registry.AmenityModuleTabView;
import contract.AmenityModuleContract;

/**
 * Declares nothing itself; SollarixThermostatView adds its thermostat commands on top of it.
 */
public interface SollarixScreenView extends AmenityModuleTabView, AmenityModuleContract {
}

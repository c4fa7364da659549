package com.welravia.mainapp.sollarix.view;

import contract.AmenityModuleContract;
import app.presenter.registry.AmenityModuleTabView;

public interface ThermostatView2 extends AmenityModuleTabView, AmenityModuleContract {

    /**
     * id is a primitive long, so it is never null.
     */
    void openThermostat(long id);
}

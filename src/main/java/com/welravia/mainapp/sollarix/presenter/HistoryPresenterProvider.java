package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixThermostatViewProxy;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class HistoryPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new SollarixThermostatViewProxy; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new SollarixThermostatViewProxy();
    }
}

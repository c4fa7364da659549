package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixTriggerListViewProxy;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class ConfigPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new SollarixTriggerListViewProxy; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new SollarixTriggerListViewProxy();
    }
}

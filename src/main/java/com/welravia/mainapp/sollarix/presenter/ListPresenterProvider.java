package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixNavigationBroadcaster;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class ListPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new SollarixNavigationBroadcaster; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new SollarixNavigationBroadcaster();
    }
}

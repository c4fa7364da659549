package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SceneDetailsBroadcaster;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class SensorPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new SceneDetailsBroadcaster; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new SceneDetailsBroadcaster();
    }
}

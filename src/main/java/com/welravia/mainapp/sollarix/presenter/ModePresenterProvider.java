package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SceneListBroadcaster;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class ModePresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new SceneListBroadcaster; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new SceneListBroadcaster();
    }
}

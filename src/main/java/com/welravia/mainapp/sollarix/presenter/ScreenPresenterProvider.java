package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.RoutinesViewGroup;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class ScreenPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new RoutinesViewGroup; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new RoutinesViewGroup();
    }
}

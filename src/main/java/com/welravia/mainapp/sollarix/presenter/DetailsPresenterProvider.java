package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.GuestAccessViewGroup;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class DetailsPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new GuestAccessViewGroup; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new GuestAccessViewGroup();
    }
}

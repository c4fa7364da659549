package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.GuestAccessBroadcaster;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class HubPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new GuestAccessBroadcaster; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new GuestAccessBroadcaster();
    }
}

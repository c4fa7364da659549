package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.GuestViewBroadcaster;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class PickerPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new GuestViewBroadcaster; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new GuestViewBroadcaster();
    }
}

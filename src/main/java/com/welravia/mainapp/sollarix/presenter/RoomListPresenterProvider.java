package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.RoomListViewProxy;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class RoomListPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new RoomListViewProxy; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new RoomListViewProxy();
    }
}

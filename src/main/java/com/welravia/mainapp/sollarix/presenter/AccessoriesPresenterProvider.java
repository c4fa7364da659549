package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.AccessoriesViewProxy;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class AccessoriesPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new AccessoriesViewProxy; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new AccessoriesViewProxy();
    }
}

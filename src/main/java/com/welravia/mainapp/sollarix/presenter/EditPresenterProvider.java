package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixDescriptionViewProxy;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class EditPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new SollarixDescriptionViewProxy; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new SollarixDescriptionViewProxy();
    }
}

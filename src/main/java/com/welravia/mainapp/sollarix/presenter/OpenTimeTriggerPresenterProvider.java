package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.TriggerScreenViewProxy;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class OpenTimeTriggerPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new TriggerScreenViewProxy; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new TriggerScreenViewProxy();
    }
}

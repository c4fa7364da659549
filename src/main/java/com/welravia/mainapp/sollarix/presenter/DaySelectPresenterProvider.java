package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.TriggersViewGroup;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class DaySelectPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new TriggersViewGroup; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new TriggersViewGroup();
    }
}

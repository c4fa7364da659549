package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.TimePickerViewProxy;

import app.presenter.registry.AmenityModuleTabView;
import mvp.ViewStateFactory;
import viewstate.CommandViewState;

public class TimePickerPresenterProvider extends ViewStateFactory {

    /**
     * Each call returns a new TimePickerViewProxy; no instance is kept or reused.
     */
    @Override
    public CommandViewState<? extends AmenityModuleTabView> createViewState() {
        return new TimePickerViewProxy();
    }
}

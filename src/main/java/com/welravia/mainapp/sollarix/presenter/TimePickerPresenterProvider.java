/*
 * Moxy view-state provider. Each getViewState call builds a new TimePickerViewProxy, which records
 * time-trigger commands for replay.
 */
package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.TimePickerViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TimePickerPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TimePickerViewProxy();
    }
}

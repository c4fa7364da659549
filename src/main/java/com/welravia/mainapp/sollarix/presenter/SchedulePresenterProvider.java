package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixTriggersViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SchedulePresenterProvider extends ViewStateProvider {

    /**
     * Each call returns a new SollarixTriggersViewProxy; no instance is kept or reused.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SollarixTriggersViewProxy();
    }
}

package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixThermostatViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class HistoryPresenterProvider extends ViewStateProvider {

    /**
     * Each call returns a new SollarixThermostatViewProxy; no instance is kept or reused.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SollarixThermostatViewProxy();
    }
}

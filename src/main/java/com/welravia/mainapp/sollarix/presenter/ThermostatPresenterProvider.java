package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixSceneFlow;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ThermostatPresenterProvider extends ViewStateProvider {

    /**
     * Each call returns a new SollarixSceneFlow; no instance is kept or reused.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SollarixSceneFlow();
    }
}

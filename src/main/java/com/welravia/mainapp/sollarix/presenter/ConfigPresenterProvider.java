package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixTriggerListViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ConfigPresenterProvider extends ViewStateProvider {

    /**
     * Each call returns a new SollarixTriggerListViewProxy; no instance is kept or reused.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SollarixTriggerListViewProxy();
    }
}

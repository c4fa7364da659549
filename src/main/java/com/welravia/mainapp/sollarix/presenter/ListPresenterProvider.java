package com.welravia.mainapp.sollarix.presenter;

import com.welravia.mainapp.sollarix.view.SollarixNavigationBroadcaster;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ListPresenterProvider extends ViewStateProvider {

    /**
     * Each call returns a new SollarixNavigationBroadcaster; no instance is kept or reused.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SollarixNavigationBroadcaster();
    }
}

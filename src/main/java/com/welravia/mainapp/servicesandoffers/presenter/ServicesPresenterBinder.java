package com.welravia.mainapp.servicesandoffers.presenter;

import lifestyle.DisclaimerViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ServicesPresenterBinder extends ViewStateProvider {
    /**
     * Builds a new DisclaimerViewState on every call; nothing is cached here.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DisclaimerViewState();
    }
}

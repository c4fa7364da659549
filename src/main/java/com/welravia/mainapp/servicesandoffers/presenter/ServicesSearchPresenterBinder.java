package com.welravia.mainapp.servicesandoffers.presenter;

import lifestyle.LifestyleViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ServicesSearchPresenterBinder extends ViewStateProvider {
    /**
     * Builds a new LifestyleViewState on every call; nothing is cached here.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LifestyleViewState();
    }
}

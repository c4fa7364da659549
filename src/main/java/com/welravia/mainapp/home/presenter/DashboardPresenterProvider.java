/*
 * Answers Moxy's request for a view state by constructing a fresh HomeScreenBroadcaster on every
 * getViewState call, sharing no instance.
 */
package com.welravia.mainapp.home.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.navigation.HomeScreenBroadcaster;

public class DashboardPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new HomeScreenBroadcaster();
    }
}

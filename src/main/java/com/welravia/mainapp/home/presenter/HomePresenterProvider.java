/*
 * Hands Moxy a view state whenever asked, creating a new NavigationBroadcaster on each
 * getViewState call rather than reusing a stored one.
 */
package com.welravia.mainapp.home.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.navigation.NavigationBroadcaster;

public class HomePresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NavigationBroadcaster();
    }
}

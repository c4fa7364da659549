/*
 * Gives Moxy a view state on request: each getViewState call builds and returns a new
 * BottomNavigationPresenter, never a cached one.
 */
package com.welravia.mainapp.home.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import homestates.BottomNavigationPresenter;

public class BottomNavigationPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BottomNavigationPresenter();
    }
}

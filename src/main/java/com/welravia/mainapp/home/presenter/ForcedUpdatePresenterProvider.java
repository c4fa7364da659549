/*
 * Supplies Moxy with a view state: every call to getViewState creates and returns a new
 * ForcedUpdateNavigator object, with nothing kept between calls.
 */
package com.welravia.mainapp.home.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import homestates.ForcedUpdateNavigator;

public class ForcedUpdatePresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ForcedUpdateNavigator();
    }
}

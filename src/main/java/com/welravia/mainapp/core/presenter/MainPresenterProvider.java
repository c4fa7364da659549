/*
 * Hands Moxy a new MainPresenter as the view state on each getViewState() call, so no instance is
 * shared.
 */
package com.welravia.mainapp.core.presenter;

import coreviews.MainPresenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class MainPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainPresenter();
    }
}

/*
 * Gives Moxy its view state for this provider: each getViewState call builds a new
 * digitalkey.SharedPresenter, so no instance is shared.
 */
package com.welravia.mainapp.accesscontrol.salto.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class SaltoSharedPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new digitalkey.SharedPresenter();
    }
}

/*
 * Gives Moxy its view state for this provider: each getViewState call returns a new
 * SaltoLocksViewProxy, so no instance is shared.
 */
package com.welravia.mainapp.accesscontrol.salto.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import app.ui.access.SaltoLocksViewProxy;

import moxy.viewstate.MvpViewState;

public class SaltoOpenPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SaltoLocksViewProxy();
    }
}

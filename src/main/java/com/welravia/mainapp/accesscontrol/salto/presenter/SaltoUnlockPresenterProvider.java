/*
 * Gives Moxy its view state for this provider: each getViewState call returns a new
 * ReSendEmailViewProxy, so no instance is shared.
 */
package com.welravia.mainapp.accesscontrol.salto.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class SaltoUnlockPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new app.ui.access.ReSendEmailViewProxy();
    }
}

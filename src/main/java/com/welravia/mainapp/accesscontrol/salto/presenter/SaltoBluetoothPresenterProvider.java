/*
 * Gives Moxy its view state for this provider: each getViewState call returns a new
 * LocationServicesViewProxy, so no instance is shared.
 */
package com.welravia.mainapp.accesscontrol.salto.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import app.ui.access.LocationServicesViewProxy;

import moxy.viewstate.MvpViewState;

public class SaltoBluetoothPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LocationServicesViewProxy();
    }
}

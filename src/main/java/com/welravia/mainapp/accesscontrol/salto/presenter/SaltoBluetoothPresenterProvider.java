package com.welravia.mainapp.accesscontrol.salto.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

import app.ui.access.LocationServicesViewProxy;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call returns a new LocationServicesViewProxy as the view state.
 */
public class SaltoBluetoothPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LocationServicesViewProxy();
    }
}

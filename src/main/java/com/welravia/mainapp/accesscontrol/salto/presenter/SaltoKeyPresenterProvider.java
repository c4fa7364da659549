package com.welravia.mainapp.accesscontrol.salto.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

import app.ui.access.BluetoothViewProxy;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call returns a new BluetoothViewProxy as the view state.
 */
public class SaltoKeyPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BluetoothViewProxy();
    }
}

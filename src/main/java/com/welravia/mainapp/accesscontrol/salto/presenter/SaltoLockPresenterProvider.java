package com.welravia.mainapp.accesscontrol.salto.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

import app.ui.access.SaltoFlowViewProxy;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call returns a new SaltoFlowViewProxy as the view state.
 */
public class SaltoLockPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SaltoFlowViewProxy();
    }
}

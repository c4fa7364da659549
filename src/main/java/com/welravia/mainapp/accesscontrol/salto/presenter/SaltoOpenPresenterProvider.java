package com.welravia.mainapp.accesscontrol.salto.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

import app.ui.access.SaltoLocksViewProxy;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each call returns a new SaltoLocksViewProxy as the view state.
 */
public class SaltoOpenPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SaltoLocksViewProxy();
    }
}

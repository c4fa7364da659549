package com.welravia.mainapp.accesscontrol.cynefen.presenter;

import app.ui.access.SaltoFlowViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Each call builds a new SaltoFlowViewProxy, so callers never share one view state.
 */
public class CynefenCodePresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SaltoFlowViewProxy();
    }
}

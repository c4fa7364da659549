package com.welravia.mainapp.accesscontrol.cynefen.presenter;

import cynefen.CynefenDoorPresenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Each call builds a new CynefenDoorPresenter, so callers never share one view state.
 */
public class CynefenDoorPresenterProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CynefenDoorPresenter();
    }
}

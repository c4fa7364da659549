package com.welravia.mainapp.accesscontrol.cynefen.presenter;

import cynefen.CynefenCardPresenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

/**
 * Every call returns a fresh CynefenCardPresenter; no instance is cached or reused here.
 */
public class CynefenCardPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CynefenCardPresenter();
    }
}

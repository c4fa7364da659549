package com.welravia.mainapp.accesscontrol.cynefen.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class CynefenPinPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // The view state is a new digitalkey.SharedPresenter, created again on each call.
        return new digitalkey.SharedPresenter();
    }
}

package com.welravia.mainapp.bulletinboard.presenter;

import moxy.DefaultViewState;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class BulletinBoardCategoriesPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends moxy.MvpView> getViewState() {
        // A new instance on every call; this factory keeps no state.
        return new DefaultViewState();
    }

}

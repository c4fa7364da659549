package com.welravia.mainapp.bulletinboard.presenter;

import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class BulletinBoardCategoriesPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends moxy.MvpView> getViewState() {
        // A new instance on every call; this factory keeps no state.
        return new EmptyViewState();
    }

    /** A view state with no commands that is itself a view, as the presenter's binder casts it. */
    static final class EmptyViewState extends MvpViewState<moxy.MvpView> implements moxy.MvpView {
    }

}

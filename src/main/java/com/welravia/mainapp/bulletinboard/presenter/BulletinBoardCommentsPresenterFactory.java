/*
 * Provides Moxy's view state through ViewStateProvider: each getViewState call returns a new
 * PostingNavigationBroadcaster, so no instance is shared.
 */
package com.welravia.mainapp.bulletinboard.presenter;

import moxy.ViewStateProvider;

import app.bulletinboard.view.PostingNavigationBroadcaster;

import moxy.viewstate.MvpViewState;

public class BulletinBoardCommentsPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends moxy.MvpView> getViewState() {
        return new PostingNavigationBroadcaster();
    }

}

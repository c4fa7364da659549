/*
 * Provides Moxy's view state through ViewStateProvider: each getViewState call returns a newly
 * constructed NewCommentBroadcaster, never a shared one.
 */
package com.welravia.mainapp.bulletinboard.presenter;

import moxy.ViewStateProvider;

import app.bulletinboard.view.NewCommentBroadcaster;

import moxy.viewstate.MvpViewState;

public class BulletinBoardTypesPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends moxy.MvpView> getViewState() {
        return new NewCommentBroadcaster();
    }

}

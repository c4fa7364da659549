/*
 * Gives Moxy its view state through ViewStateProvider: each call to getViewState creates a
 * separate, new CommentsViewBroadcaster instance.
 */
package com.welravia.mainapp.bulletinboard.presenter;

import moxy.ViewStateProvider;

import app.bulletinboard.view.CommentsViewBroadcaster;

import moxy.viewstate.MvpViewState;

public class BulletinBoardPostingsPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends moxy.MvpView> getViewState() {
        return new CommentsViewBroadcaster();
    }

}

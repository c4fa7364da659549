/*
 * Provides the Moxy view state through ViewStateProvider: each getViewState call returns a freshly
 * built PostingTypesViewBroadcaster instance.
 */
package com.welravia.mainapp.bulletinboard.presenter;

import moxy.ViewStateProvider;

import app.bulletinboard.view.PostingTypesViewBroadcaster;

import moxy.viewstate.MvpViewState;

public class NewCommentPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends moxy.MvpView> getViewState() {
        return new PostingTypesViewBroadcaster();
    }

}

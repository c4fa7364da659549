/*
 * Gives Moxy a new ContentCreatorPresenter on every getViewState() call; the return type shows
 * that class is an MvpViewState.
 */
package com.welravia.mainapp.contentcreator.presenter;

import contentcreatorviews.ContentCreatorPresenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class ContentCreatorPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContentCreatorPresenter();
    }
}

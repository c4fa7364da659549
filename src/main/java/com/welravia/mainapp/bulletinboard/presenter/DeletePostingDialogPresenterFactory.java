/*
 * Supplies Moxy's view state through ViewStateProvider: every getViewState call constructs and
 * returns a new PostingDetailsBroadcaster instance.
 */
package com.welravia.mainapp.bulletinboard.presenter;

import moxy.ViewStateProvider;

import app.bulletinboard.view.PostingDetailsBroadcaster;

import moxy.viewstate.MvpViewState;

public class DeletePostingDialogPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends moxy.MvpView> getViewState() {
        return new PostingDetailsBroadcaster();
    }

}

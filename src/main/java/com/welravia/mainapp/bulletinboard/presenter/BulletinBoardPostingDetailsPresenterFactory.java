/*
 * Supplies the Moxy view state through ViewStateProvider: every getViewState call builds and
 * returns a new BulletinBoardViewBroadcaster instance.
 */
package com.welravia.mainapp.bulletinboard.presenter;

import moxy.ViewStateProvider;

import app.bulletinboard.view.BulletinBoardViewBroadcaster;

import moxy.viewstate.MvpViewState;

public class BulletinBoardPostingDetailsPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends moxy.MvpView> getViewState() {
        return new BulletinBoardViewBroadcaster();
    }

}

package com.welravia.mainapp.bulletinboard.presenter;

import app.presenter.registry.k_2;

import app.bulletinboard.view.PostingNavigationBroadcaster;

import x2.a_2;

public class BulletinBoardCommentsPresenterFactory extends k_2 {

    @Override
    public a_2<? extends v2.g_2> a() {
        // Returns a fresh PostingNavigationBroadcaster on each call, so callers never share one.
        return new PostingNavigationBroadcaster();
    }

}

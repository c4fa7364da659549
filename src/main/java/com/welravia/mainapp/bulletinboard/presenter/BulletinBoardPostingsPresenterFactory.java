package com.welravia.mainapp.bulletinboard.presenter;

import app.presenter.registry.k_2;

import app.bulletinboard.view.CommentsViewBroadcaster;

import x2.a_2;

public class BulletinBoardPostingsPresenterFactory extends k_2 {

    @Override
    public a_2<? extends v2.g_2> a() {
        // Each call builds a new CommentsViewBroadcaster; nothing is cached here.
        return new CommentsViewBroadcaster();
    }

}

package com.welravia.mainapp.bulletinboard.presenter;

import app.presenter.registry.k_2;

import app.bulletinboard.view.NewCommentBroadcaster;

import x2.a_2;

public class BulletinBoardTypesPresenterFactory extends k_2 {

    @Override
    public a_2<? extends v2.g_2> a() {
        // A new NewCommentBroadcaster on every call; no instance is reused.
        return new NewCommentBroadcaster();
    }

}

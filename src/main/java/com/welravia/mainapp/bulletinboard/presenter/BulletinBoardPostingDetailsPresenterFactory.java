package com.welravia.mainapp.bulletinboard.presenter;

import app.presenter.registry.k_2;

import app.bulletinboard.view.BulletinBoardViewBroadcaster;

import x2.a_2;

public class BulletinBoardPostingDetailsPresenterFactory extends k_2 {

    @Override
    public a_2<? extends v2.g_2> a() {
        // Builds a new BulletinBoardViewBroadcaster per call; no shared instance.
        return new BulletinBoardViewBroadcaster();
    }

}

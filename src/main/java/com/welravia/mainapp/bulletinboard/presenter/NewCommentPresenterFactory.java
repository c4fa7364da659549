package com.welravia.mainapp.bulletinboard.presenter;

import app.presenter.registry.k_2;

import app.bulletinboard.view.PostingTypesViewBroadcaster;

import x2.a_2;

public class NewCommentPresenterFactory extends k_2 {

    @Override
    public a_2<? extends v2.g_2> a() {
        // Every call yields a fresh PostingTypesViewBroadcaster; nothing is kept between calls.
        return new PostingTypesViewBroadcaster();
    }

}

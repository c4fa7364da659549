package com.welravia.mainapp.bulletinboard.presenter;

import app.presenter.registry.k_2;

import app.bulletinboard.view.PostingDetailsBroadcaster;

import x2.a_2;

public class DeletePostingDialogPresenterFactory extends k_2 {

    @Override
    public a_2<? extends v2.g_2> a() {
        // Each call returns a separate PostingDetailsBroadcaster; the factory holds nothing.
        return new PostingDetailsBroadcaster();
    }

}

package com.welravia.mainapp.contentcreator.presenter;

import contentcreatorviews.ContentCreatorPresenter;

import app.presenter.registry.g_2;
import app.presenter.registry.k_2;

import x2.a_2;

/**
 * Returns a fresh ContentCreatorPresenter on every call.
 */
public class ContentCreatorPresenterProvider extends k_2 {

    @Override
    public a_2<? extends g_2> a() {
        return new ContentCreatorPresenter();
    }
}

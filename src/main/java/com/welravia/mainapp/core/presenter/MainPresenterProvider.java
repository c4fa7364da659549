package com.welravia.mainapp.core.presenter;

import coreviews.MainPresenter;

import app.presenter.registry.g_2;
import app.presenter.registry.k_2;

import x2.a_2;

/**
 * Returns a fresh MainPresenter on every call.
 */
public class MainPresenterProvider extends k_2 {

    @Override
    public a_2<? extends g_2> a() {
        return new MainPresenter();
    }
}

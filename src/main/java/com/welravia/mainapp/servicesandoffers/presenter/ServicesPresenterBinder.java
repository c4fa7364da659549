package com.welravia.mainapp.servicesandoffers.presenter;

import lifestyle.OffersListPresenter;
import app.presenter.registry.g_2;
import app.presenter.registry.k_2;
import x2.a_2;

public class ServicesPresenterBinder extends k_2 {
    /**
     * Builds a new OffersListPresenter on every call; nothing is cached here.
     */
    @Override
    public a_2<? extends g_2> a() {
        return new OffersListPresenter();
    }
}

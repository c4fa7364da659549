package com.welravia.mainapp.servicesandoffers.presenter.offers;

import app.offers.OfferInfoDispatcher;
import app.presenter.registry.g_2;
import app.presenter.registry.k_2;
import x2.a_2;

public class OffersListPresenterBinder extends k_2 {
    /**
     * Returns a fresh OfferInfoDispatcher each time it is called.
     */
    @Override
    public a_2<? extends g_2> a() {
        return new OfferInfoDispatcher();
    }
}

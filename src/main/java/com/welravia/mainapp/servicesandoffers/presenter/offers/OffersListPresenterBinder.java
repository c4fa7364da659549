/*
 * Hands Moxy a new OfferInfoDispatcher as the view state on every getViewState call.
 */
package com.welravia.mainapp.servicesandoffers.presenter.offers;

import app.offers.OfferInfoDispatcher;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OffersListPresenterBinder extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OfferInfoDispatcher();
    }
}

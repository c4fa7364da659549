/*
 * Hands Moxy a new OffersListDispatcher as the view state on every getViewState call.
 */
package com.welravia.mainapp.servicesandoffers.presenter.offers;

import app.offers.OffersListDispatcher;
import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OfferDetailPresenterBinder extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OffersListDispatcher();
    }
}

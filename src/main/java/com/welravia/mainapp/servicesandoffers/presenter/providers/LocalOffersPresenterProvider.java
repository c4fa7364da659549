/*
 * Supplies the Moxy view state for a presenter. Each getViewState call builds a new
 * ProviderViewBroadcaster, so no state is shared between calls.
 */
package com.welravia.mainapp.servicesandoffers.presenter.providers;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import provider.view.ProviderViewBroadcaster;

public class LocalOffersPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProviderViewBroadcaster();
    }
}

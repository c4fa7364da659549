/*
 * Supplies the Moxy view state for a presenter. Each getViewState call returns a new
 * ProviderListBroadcaster instance, so calls never share one object.
 */
package com.welravia.mainapp.servicesandoffers.presenter.providers;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import provider.view.ProviderListBroadcaster;

public class ProvidersListPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProviderListBroadcaster();
    }
}

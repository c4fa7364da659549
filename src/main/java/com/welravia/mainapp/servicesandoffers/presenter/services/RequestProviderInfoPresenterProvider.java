/*
 * Supplies the Moxy view state for a presenter. Each getViewState call creates a new
 * NewRequestDispatcher, so repeated calls never hand back a shared instance.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.servicerequest.view.NewRequestDispatcher;

public class RequestProviderInfoPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewRequestDispatcher();
    }
}

/*
 * Supplies the Moxy view state for a presenter. Each getViewState call builds a new
 * ServiceFormDispatcher, so repeated calls never return the same object.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.servicerequest.view.ServiceFormDispatcher;

public class ServiceFormDetailsPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ServiceFormDispatcher();
    }
}

/*
 * Supplies the Moxy view state for a presenter. Each getViewState call builds a new
 * ServiceDetailDispatcher, so repeated calls never hand back the same object.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.servicerequest.view.ServiceDetailDispatcher;

public class RequestNotesPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ServiceDetailDispatcher();
    }
}

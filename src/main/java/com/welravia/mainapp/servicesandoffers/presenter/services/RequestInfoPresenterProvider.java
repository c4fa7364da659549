/*
 * Supplies the Moxy view state for a presenter. Each getViewState call constructs a new
 * RequestListDispatcher, so no instance is reused between calls.
 */
package com.welravia.mainapp.servicesandoffers.presenter.services;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import app.servicerequest.view.RequestListDispatcher;

public class RequestInfoPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RequestListDispatcher();
    }
}

package com.welravia.mainapp.servicesandoffers.presenter.services;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import app.servicerequest.view.NewRequestDispatcher;

/**
 * Moxy view state provider that returns a new NewRequestDispatcher on every call.
 */
public class RequestProviderInfoPresenterProvider extends ViewStateProvider {
    /**
     * Nothing is cached, so each presenter gets a separate instance of it.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewRequestDispatcher();
    }
}

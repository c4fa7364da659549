package com.welravia.mainapp.requests.presenter;

import app.presenter.registry.MvpView;
import app.presenter.registry.ViewStateProvider;

import x2.MvpViewState;

import x3.AmenityPresenterFactory;

/**
 * Returns a new view state object on every call; nothing is cached.
 */
public class RequestSearchPresenterProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new AmenityPresenterFactory();
    }
}

package com.welravia.mainapp.requests.presenter;

import app.requests.ui.CategoryPickerNotifier;

import app.presenter.registry.MvpView;
import app.presenter.registry.ViewStateProvider;

import x2.MvpViewState;

/**
 * Returns a new view state object on every call; nothing is cached.
 */
public class RequestFilterPresenterProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new CategoryPickerNotifier();
    }
}

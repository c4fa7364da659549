/*
 * Supplies the MVP library with a new ValidationNotifier as the view state on every request;
 * nothing is cached.
 */
package com.welravia.mainapp.requests.presenter;

import app.requests.ui.ValidationNotifier;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class RequestDetailPresenterProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new ValidationNotifier();
    }
}

/*
 * Supplies the MVP library with a new InstructionsPresenter instance as the view state on every
 * request; nothing is cached.
 */
package com.welravia.mainapp.requests.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

import viewstates.InstructionsPresenter;

public class RequestSearchPresenterProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new InstructionsPresenter();
    }
}

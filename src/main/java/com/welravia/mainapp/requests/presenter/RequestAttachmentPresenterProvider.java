package com.welravia.mainapp.requests.presenter;

import app.requests.ui.StatusPickerMulticaster;

import app.presenter.registry.MvpView;
import app.presenter.registry.ViewStateProvider;

import x2.MvpViewState;

/**
 * Returns a new view state object on every call; nothing is cached or shared.
 */
public class RequestAttachmentPresenterProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new StatusPickerMulticaster();
    }
}

/*
 * Supplies the MVP library with a new StatusPickerMulticaster as the view state each time one is
 * requested; nothing is cached.
 */
package com.welravia.mainapp.requests.presenter;

import app.requests.ui.StatusPickerMulticaster;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class RequestAttachmentPresenterProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new StatusPickerMulticaster();
    }
}

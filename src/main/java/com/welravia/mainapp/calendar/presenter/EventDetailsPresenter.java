/*
 * Moxy view-state provider for the event details view; every getViewState call builds a new
 * EventDetailsViewProxy rather than reusing one.
 */
package com.welravia.mainapp.calendar.presenter;

import com.welravia.mainapp.calendar.view.EventDetailsViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class EventDetailsPresenter extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EventDetailsViewProxy();
    }
}

/*
 * Moxy view-state provider for CalendarView; each getViewState call returns a new
 * CalendarViewProxy, never a shared instance.
 */
package com.welravia.mainapp.calendar.presenter;

import com.welravia.mainapp.calendar.view.CalendarViewProxy;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class CalendarPresenter extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CalendarViewProxy();
    }
}

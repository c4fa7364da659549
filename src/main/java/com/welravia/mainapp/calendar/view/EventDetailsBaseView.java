package com.welravia.mainapp.calendar.view;

import com.welravia.mainapp.calendar.model.CalendarEventItem;

import moxy.MvpView;

import x3.d_2;

public interface EventDetailsBaseView extends MvpView, d_2 {

    /**
     * EventDetailsViewProxy records this with a different strategy class than the display setters.
     */
    void addToGoogleCalendar(CalendarEventItem event);
}

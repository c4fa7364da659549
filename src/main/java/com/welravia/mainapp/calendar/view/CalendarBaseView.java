package com.welravia.mainapp.calendar.view;

import moxy.MvpView;

import x3.d_2;

public interface CalendarBaseView extends MvpView, d_2 {

    /**
     * Both identifiers are strings that CalendarViewProxy forwards unchanged.
     */
    void openCalendarEventDetails(String eventId, String occurrenceDate);
}

/*
 * Moxy view contract whose one action hands a CalendarEventItem to the view.
 */
package com.welravia.mainapp.calendar.view;

import com.welravia.mainapp.calendar.model.CalendarEventItem;

import moxy.MvpView;


public interface EventDetailsBaseView extends MvpView {

    void addToGoogleCalendar(CalendarEventItem event);
}

package com.welravia.mainapp.calendar.view.adapters;

import com.welravia.mainapp.calendar.model.CalendarCategory2;

import java.util.List;

/**
 * Receives the loaded list of CalendarCategory2 items in one call.
 */
public interface CalendarEventsCallback {
    void onEventsLoaded(List<CalendarCategory2> events);
}

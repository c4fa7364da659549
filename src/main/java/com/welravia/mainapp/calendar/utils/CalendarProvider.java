/*
 * Supplies a Calendar instance and the TimeZone chosen by the implementation.
 */
package com.welravia.mainapp.calendar.utils;

import java.util.Calendar;
import java.util.TimeZone;

public interface CalendarProvider {
    Calendar getCalendar();

    TimeZone getTimeZone();
}

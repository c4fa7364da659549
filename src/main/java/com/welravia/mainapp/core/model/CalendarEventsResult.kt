/*
 * Bundles two optional lists, CalendarCategory items and CalendarEvent2 summaries, with
 * LoadResult's success flag and error; only code in the same module can construct it.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.calendar.model.CalendarCategory
import com.welravia.mainapp.calendar.model.CalendarEvent2

class CalendarEventsResult internal constructor(
    val calendarItems: List<CalendarCategory>? = null,
    val calendarSummaries: List<CalendarEvent2>? = null,
    successful : Boolean = true,
    error : Throwable? = null
) : LoadResult(successful, error) {

}

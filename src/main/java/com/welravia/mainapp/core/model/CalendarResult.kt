/*
 * Module-internal result that carries optional Calendar2 day entries and CalendarEvent ranges,
 * plus LoadResult's success flag and error; both lists default to null.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.calendar.model.CalendarEvent
import com.welravia.mainapp.calendar.model.Calendar2

internal class CalendarResult constructor(
    val calendarDays: List<Calendar2>? = null,
    val calendarRanges: List<CalendarEvent>? = null,
    successful : Boolean = true,
    error : Throwable? = null
) : LoadResult(successful, error) {
}

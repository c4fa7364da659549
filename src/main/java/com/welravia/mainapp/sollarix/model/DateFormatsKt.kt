/*
 * Formats a Date as a date or a time string from string-resource patterns, both in the UTC zone
 * from CalendarUtils.
 */
package com.welravia.mainapp.sollarix.model

import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatDateWithResourcePattern
import com.welravia.src.R

import java.util.Date

fun Date.formatDate(): String {
    return formatDateWithResourcePattern(R.string.sollarix_date_format, CalendarUtils.utcTimeZone)
}

fun Date.formatTime(): String {
    return formatDateWithResourcePattern(R.string.sollarix_time_format, CalendarUtils.utcTimeZone)
}

/*
 * Base for a sealed family of scheduled triggers. Subclasses supply the day mask and start time,
 * while the end time and all-day flag default to null and false. The extra properties are aliases
 * over those four fields. timeRange builds the days and time strings that the subclasses put into
 * their labels.
 */
package com.welravia.mainapp.sollarix.model

import android.text.format.DateUtils
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import java.util.Date
import java.util.Formatter
import java.util.Locale

sealed class SollarixTimeTrigger : SollarixLabeled {

    abstract var daysOfWeek: DaysOfWeek
    abstract var startTime: Date?
    open var endTime: Date? = null
    open var allDay: Boolean = false
    /**
     * Java callers see this setter under the name setIsAllDay.
     */
    var isAllDay: Boolean get() = allDay; @JvmName("setIsAllDay") set(value) { allDay = value }
    var start: Date? get() = startTime; set(value) { startTime = value }
    var end: Date? get() = endTime; set(value) { endTime = value }
    val startDate: Date? get() = startTime
    val endDate: Date? get() = endTime

    fun timeRange(): Pair<String, String> = daysOfWeek.toString() to if (allDay) {
        getStringResource(R.string.all_day).lowercase(Locale.getDefault())
    } else {
        startTime?.time?.let {
            // 16385: time-only formatting flags
            DateUtils.formatDateRange(applicationContext, Formatter(StringBuilder(), Locale.getDefault()), it, endTime?.time ?: it, 16385, "UTC").toString()
        } ?: ""
    }
}

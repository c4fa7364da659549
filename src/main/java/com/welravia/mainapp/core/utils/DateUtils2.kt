package com.welravia.mainapp.core.utils

import java.util.Calendar
import java.util.Date

object DateUtils2 {
/**
 * Add an Interval Unit of a Measure to a Date
 *
 * @param date Date
 * @param interval Int
 * @param intervalUnit UnitOfMeasure
 * @return Date
 */
fun addInterval(date: Date?, interval: Int?, intervalUnit: UnitOfMeasure): Date {
    // A null date means now. A null interval, or a unit other than DAYS, WEEKS or MONTHS, returns
    // that date unchanged.
    val calendar = Calendar.getInstance().apply { date?.let { time = it } }
    interval?.let {
        when (intervalUnit) {
            UnitOfMeasure.DAYS -> calendar.add(Calendar.DAY_OF_MONTH, it)
            UnitOfMeasure.WEEKS -> calendar.add(Calendar.DAY_OF_MONTH, 7 * it)
            // Calendar clamps the day, so Jan 31 plus one month gives the last day of February.
            UnitOfMeasure.MONTHS -> calendar.add(Calendar.MONTH, it)
            else -> Unit
        }
    }
    return calendar.time
}
}

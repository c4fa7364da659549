/*
 * Supplies calendar helpers for the building's time zone and a set of date-only arithmetic
 * functions that work on UTC midnights. The arithmetic helpers borrow a DateOnlyCalendar from a
 * shared pool of up to five. They set it to the given millis with the time cleared in UTC, read or
 * change one field, and in most of them release it back before returning. Negative millis make
 * obtainForMillis return null, and the helpers then fall back to INVALID_TIME, INVALID_DATE, null,
 * 0 or the raw clock. The same-day and same-month checks instead build plain calendars in a
 * caller-chosen zone, which defaults to UTC.
 */
package com.welravia.mainapp.calendar.utils

import androidx.core.util.Pair
import androidx.core.util.Pools
import com.welravia.mainapp.buildings.model.BuildingRepository
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

object CalendarUtils : CalendarProvider {

    /**
     * Shared UTC zone; every pooled DateOnlyCalendar is switched to it on acquire, so all pooled
     * arithmetic happens in UTC rather than in the building's zone.
     */
    private val UTC_TIME_ZONE = TimeZone.getTimeZone("UTC")

    /**
     * Copied onto each pooled calendar by obtainForMillis, so getWeekdayOffset counts from this
     * day; only this object can set it and it never does, so weeks start on Sunday.
     */
    var firstDayOfWeek = Calendar.SUNDAY
        private set

    /**
     * A null calendar counts as not midnight, and all four time fields must be zero, so one
     * millisecond past midnight fails.
     */
    private fun isMidnight(calendar: Calendar?) = calendar != null &&
            calendar[Calendar.HOUR_OF_DAY] == 0 && calendar[Calendar.MINUTE] == 0 &&
            calendar[Calendar.SECOND] == 0 && calendar[Calendar.MILLISECOND] == 0

    /**
     * Zeroes the time fields in place and keeps the date; a null calendar is ignored.
     */
    private fun clearTime(calendar: Calendar?) {
        calendar?.apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
    }

    /**
     * Gives today's midnight in the building's zone, or in the device zone when the repository has
     * no building.
     */
    override fun getCalendar(): Calendar = Calendar.getInstance(getTimeZone()).also { clearTime(it) }

    override fun getTimeZone(): TimeZone =
        BuildingRepository.building?.timeZone ?: TimeZone.getDefault()
    fun getTimeZone2(): TimeZone = timeZone
    val calendarBuildingTimezoneMidnightToday: Calendar get() = calendar

    /**
     * Get utc time zone
     */
    val utcTimeZone: TimeZone
        get() = UTC_TIME_ZONE

    /**
     * Get utc calendar
     */
    val utcMidnightCalendar: Calendar
        get() = Calendar.getInstance(utcTimeZone).also { clearTime(it) }

    /**
     * Check if time is invalid
     */
    fun isInvalidTime(timeMillis: Long): Boolean = timeMillis == DateOnlyCalendar.INVALID_TIME

    /**
     * Get now in millis
     */
    fun getNowMillis(): Long =
        DateOnlyCalendar.obtainNow()?.let {
            // obtainNow clears the time, so this is the start of today in UTC, not the current
            // instant; the raw clock is used only if obtainForMillis rejects a negative clock
            // value.
            it.timeInMillis.also { _ -> it.release() }
        } ?: System.currentTimeMillis()

    /**
     * Add months to the utc time and get millis
     */
    fun addMonths(timeMillis: Long, months: Int): Long =
        DateOnlyCalendar.obtainForMillis(timeMillis)?.let {
            // Calendar.add keeps the day in range, so the 31st plus one month lands on the last
            // day of a shorter month; the input's time of day is already dropped.
            it.add(Calendar.MONTH, months)
            it.timeInMillis.also { _ -> it.release() }
        } ?: DateOnlyCalendar.INVALID_TIME

    /**
     * Get year and month for the time
     */
    fun getYearAndMonth(timeMillis: Long): Pair<Int, Int>? =
        DateOnlyCalendar.obtainForMillis(timeMillis)?.let { Pair(it[Calendar.YEAR], it[Calendar.MONTH]) }

    /**
     * Get first day of month for the time
     */
    fun getFirstDayOfMonthMillis(timeMillis: Long): Long =
        DateOnlyCalendar.obtainForMillis(timeMillis)?.let {
            // Setting day 1 on the UTC-midnight calendar gives the first instant of the month in
            // UTC.
            it[Calendar.DAY_OF_MONTH] = 1
            it.timeInMillis.also { _ -> it.release() }
        } ?: DateOnlyCalendar.INVALID_TIME

    /**
     * Get day of month for the given time
     */
    fun getDayOfMonth(timeMillis: Long): Int =
        DateOnlyCalendar.obtainForMillis(timeMillis)?.let {
            // The day is read in UTC, so 20:00 in a zone five hours behind UTC reports the next
            // day.
            it[Calendar.DAY_OF_MONTH].also { _ -> it.release() }
        } ?: DateOnlyCalendar.INVALID_DATE

    /**
     * Get weekday offset for the given day
     */
    fun getWeekdayOffset(timeMillis: Long): Int =
        DateOnlyCalendar.obtainForMillis(timeMillis)?.let {
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday): with Sunday first, a Wednesday
            // gives 4 - 1 = 3; with Monday first, a Sunday gives 1 - 2 = -1, which is wrapped to 6
            // below, so results stay within 0 to 6.
            var firstDayOffset = it[Calendar.DAY_OF_WEEK] - it.firstDayOfWeek
            if (firstDayOffset < 0) {
                firstDayOffset += 7
            }
            firstDayOffset.also { _ -> it.release() }
        } ?: 0

    /**
     * Get millis for month start
     */
    fun getMonthStartMillis(year: Int, month: Int): Long =
        DateOnlyCalendar.obtainFromPool().let {
            // month is zero-based as in Calendar, and the pooled calendar is in UTC, so this
            // selects day 1 of that month in UTC.
            it.set(year, month, DateOnlyCalendar.DAY_OF_MONTH_START)
            // set does not touch the old hour and minute on a reused calendar, so the time must be
            // cleared afterwards.
            it.clearTime()
            it.timeInMillis.also { _ -> it.release() }
        }

    /**
     * Get number of days in the given month
     */
    fun getDaysInMonth(timeMillis: Long): Int =
        DateOnlyCalendar.obtainForMillis(timeMillis)?.let {
            // getActualMaximum follows month length and leap years: 31 for January, 29 for a leap
            // February.
            it.getActualMaximum(Calendar.DAY_OF_MONTH).also { _ -> it.release() }
        } ?: 0

    /**
     * Get months in between two times
     */
    fun getMonthsBetween(startTimeMillis: Long, endTimeMillis: Long): Int {
        var startCalendar: DateOnlyCalendar?
        var endCalendar: DateOnlyCalendar? = null
        // Orders the pair so the result does not depend on which argument is earlier.
        if (startTimeMillis < endTimeMillis) {
            startCalendar = DateOnlyCalendar.obtainForMillis(startTimeMillis)
            endCalendar = DateOnlyCalendar.obtainForMillis(endTimeMillis)
        } else {
            startCalendar = DateOnlyCalendar.obtainForMillis(endTimeMillis)
            endCalendar = DateOnlyCalendar.obtainForMillis(startTimeMillis)
        }
        var numMonthsBetween = 0
        // A negative input leaves a calendar null and the count at 0.
        if (startCalendar != null && endCalendar != null) {
            // Counts only whole months strictly between the two: January to April of one year
            // gives 0 * 12 + 3 - 0 - 1 = 2, while the same or adjacent months give -1 or 0 and are
            // clamped to 0 below.
            numMonthsBetween = (endCalendar[Calendar.YEAR] - startCalendar[Calendar.YEAR]) * 12 +
                    endCalendar[Calendar.MONTH] - startCalendar[Calendar.MONTH] - 1
        }
        return if (numMonthsBetween > 0) {
            numMonthsBetween
        } else {
            0
        }
    }

    /**
     * Get same day in between two times
     */
    fun isSameDay(
        startTimeMillis: Long,
        endTimeMillis: Long,
        isAllDay: Boolean = false,
        timeZone: TimeZone = utcTimeZone
    ): Boolean {
        // Only the -1 sentinel is rejected; other negative values are compared as ordinary
        // instants.
        if (isInvalidTime(startTimeMillis) || isInvalidTime(
                endTimeMillis
            )
        ) {
            return false
        }
        val startCalendar = Calendar.getInstance(timeZone)
        startCalendar.timeInMillis = startTimeMillis
        val endCalendar = Calendar.getInstance(timeZone)
        endCalendar.timeInMillis = endTimeMillis
        // An all-day event stored as ending at the following midnight belongs to its start day.
        val isEndAtMidnight = isAllDay && isMidnight(endCalendar)
        var sameDay: Boolean? = null
        // Example: start at midnight and end exactly 86,400,000 ms later at the next midnight. The
        // dates differ, but with isAllDay this is true. Equal times skip this branch and fall
        // through to the date comparison.
        if (startTimeMillis != endTimeMillis && isEndAtMidnight &&
            endTimeMillis - startTimeMillis <= 24L * 60 * 60 * 1000
        ) {
            sameDay = true
        }
        if (sameDay == null) {
            // Otherwise compares year, month and day in the chosen zone.
            sameDay = startCalendar.isSameDate(endCalendar)
        }
        return sameDay
    }

    /**
     * Check if two days are on the same date
     */
    fun Calendar.isSameDate(rightDate: Calendar?): Boolean {
        // A null rightDate makes areInSameMonth false, so its day is never read.
        return (areInSameMonth(rightDate)
                && rightDate != null && this[Calendar.DAY_OF_MONTH] == rightDate[Calendar.DAY_OF_MONTH])
    }

    /**
     * Check if two days are in the same month
     */
    fun isSameMonth(startTimeMillis: Long, endTimeMillis: Long, timeZone: TimeZone = utcTimeZone): Boolean {
        if (isInvalidTime(startTimeMillis) || isInvalidTime(
                endTimeMillis
            )
        ) {
            return false
        }
        val startCalendar = Calendar.getInstance(timeZone)
        startCalendar.timeInMillis = startTimeMillis
        val endCalendar = Calendar.getInstance(timeZone)
        endCalendar.timeInMillis = endTimeMillis
        return startCalendar.areInSameMonth(endCalendar)
    }

    /**
     * Check if two days are on the same month of year
     */
    fun Calendar.areInSameMonth(rightDate: Calendar?): Boolean {
        // The year is compared too, so the same month in different years does not match.
        return (rightDate != null && this[Calendar.YEAR] == rightDate[Calendar.YEAR]
                && this[Calendar.MONTH] == rightDate[Calendar.MONTH])
    }

    /**
     * Util class that allows manipulation of calendar dates without time
     */
    private class DateOnlyCalendar private constructor() : GregorianCalendar() {

        companion object {

            /**
             * Invalid date value
             */
            const val INVALID_DATE = -1

            /**
             * Invalid time value
             */
            const val INVALID_TIME = -1L

            /**
             * First day of month
             */
            const val DAY_OF_MONTH_START = 1

            /**
             * Calendar pool
             */
            private val pool = Pools.SynchronizedPool<DateOnlyCalendar>(5)

            /**
             * Get calendar for the given time in mills
             */
            fun obtainForMillis(timeMillis: Long): DateOnlyCalendar? =
                if (timeMillis < 0) {
                    // Each caller turns this null into its own invalid result.
                    null
                } else obtainFromPool().apply {
                    this.timeInMillis = timeMillis
                    // Clearing the time after setting millis makes every pooled result a UTC
                    // midnight.
                    clearTime()
                    firstDayOfWeek = CalendarUtils.firstDayOfWeek
                }

            /**
             * Get a calendar from the pool
             */
            fun obtainFromPool(): DateOnlyCalendar =
                (pool.acquire() ?: DateOnlyCalendar()).also {
                    // Set on every acquire because release resets the zone to the device default.
                    it.timeZone = CalendarUtils.utcTimeZone
                }

            /**
             * Get now time as a calendar object
             */
            fun obtainNow(): DateOnlyCalendar? {
                val now = System.currentTimeMillis()
                return obtainForMillis(now)
            }
        }

        /**
         * Release calendar to the pool
         */
        fun release() {
            // Pools.SynchronizedPool throws if this instance is already pooled and drops it when
            // five are held, so each borrowed calendar may be released at most once.
            timeZone = TimeZone.getDefault()
            pool.release(this)
        }

        /**
         * Clear out time
         */
        fun clearTime() {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
    }
}

/*
 * Converts between Date and the server's text forms: date only, date-time, and time of day. Every
 * call builds its own SimpleDateFormat, so no formatter instance is shared between calls or
 * threads. Only the date-time parser is pinned to UTC; the other methods use the device's default
 * time zone.
 */
package com.sollarix.core.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    private const val FORMAT_SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"
    private const val FORMAT_SERVER_DATE = "yyyy-MM-dd"
    private const val FORMAT_START_END_SERVER_TIME = "HH:mm:ss"

    fun formatDateToServerDateString(date: Date): String {
        return SimpleDateFormat(FORMAT_SERVER_DATE, Locale.getDefault()).format(date)
    }

    fun formatDateToServerDateTimeString(date: Date): String {
        return SimpleDateFormat(FORMAT_SERVER_DATE_TIME, Locale.getDefault()).format(date)
    }

    fun formatServerDateStringToDate(serverDate: String): Date {
        return SimpleDateFormat(FORMAT_SERVER_DATE, Locale.getDefault()).parse(serverDate)
    }

    @Throws(ParseException::class)
    fun formatServerDateTimeStringToDate(serverDateTime: String): Date {
        val dateTimeFormat = SimpleDateFormat(FORMAT_SERVER_DATE_TIME, Locale.getDefault())
        // Input is read as UTC, so 12:00:00 in the string means noon UTC, not noon local time.
        dateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateTimeFormat.parse(serverDateTime)
    }

    @Throws(ParseException::class)
    fun formatServerTimeStringToDate(serverTime: String): Date {
        val timeFormat = SimpleDateFormat(FORMAT_START_END_SERVER_TIME, Locale.getDefault())
        // Only a time is given, so the resulting Date falls on the epoch day in the default time
        // zone.
        return timeFormat.parse(serverTime)
    }

    fun formatTimeToServerString(hours: Int, mins: Int, secs: Int): String {
        // Values 0 to 9 get a leading zero, so (9, 5, 0) gives "09:05:00"; negative values and
        // values of 10 or more are appended unchanged, e.g. -1 stays "-1".
        return StringBuilder()
                .append(if (hours in 0..9) "0$hours" else hours)
                .append(":")
                .append(if (mins in 0..9) "0$mins" else mins)
                .append(":")
                .append(if (secs in 0..9) "0$secs" else secs)
                .toString()
    }
}

package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import java.util.UUID
import android.text.format.DateUtils
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import java.util.Formatter
import java.util.Locale

/**
 * localId is generated on construction, while id comes from the server. Occurrences of one
 * recurring series share the parent id.
 */
open class CalendarEvent(
    override var localId: String = UUID.randomUUID().toString(),

    var visible: Boolean = false,
    var hidden: Boolean = false,

    @SerializedName("id")
    override var id: String? = null,

    @SerializedName("title")
    var title: String? = null,
    @SerializedName("categoryId")
    var categoryId: String? = null,
    var category: Calendar2? = null,

    @SerializedName("isAllDay")
    var isAllDay: Boolean = false,

    @SerializedName("calendarRecurrences")
    var recurrences: CalendarCategoryRef? = null,

    @SerializedName("createUserId")
    var createUserId: String? = null,
    @SerializedName("createDateUTC")
    var createDate: Date? = null,
    @SerializedName("changeDateUTC")
    var changeDate: Date? = null,
    @SerializedName("changeUserId")
    var changeUserId: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("isRsvpActive")
    var isRsvpActive: Boolean = false,

    @SerializedName("startDateUTC")
    var startDate: Date? = null,

    @SerializedName("endDateUTC")
    var endDate: Date? = null,

    @SerializedName("rsvps")
    var rsvps: RealmList<EventRsvp>? = null
) : RealmObject(), UserSession {
    /**
     * Returns the visible flag; hidden is not read.
     */
    fun isUnassigned(): Boolean = visible

    // Key of the recurrence parent (or this event's id) together with the occurrence dates
    override val userId: String get() {
        // For example, "(p1, <start>, <end>)", with "null" for missing parts. Date.toString has
        // only second precision and uses the default time zone.
        return Triple(recurrences?.parentId ?: id, startDate, endDate).toString()
    }
}

/**
 * Model for a Calendar Event
 */
data class CalendarEventItem(
    /**
     * The local id of the event
     */
    val localId: String = UUID.randomUUID().toString(),

    /**
     * The remote id of the event
     */
    val remoteId: String? = null,

    /**
     * If this event is attached to a holiday this will have the id of the holiday
     */
    val holidayId: Int? = null,

    /**
     * True if this event is an all day
     */
    val isAllDay: Boolean = false,

    /**
     * True if this event is a recurring event
     */
    val isRecurring: Boolean = false,

    /**
     * True if this is a holiday event
     */
    val isHoliday: Boolean = false,

    /**
     * The subject of the event
     */
    val subject: String? = null,

    /**
     * The description of the event
     */
    val description: String? = null,

    /**
     * This occurrence defines the time and rsvp status for this event's dates.
     */
    val occurrence: CalendarEventOccurrence? = null,

    /**
     * The category for this event
     */
    var category: CalendarCategory2? = null,

    /**
     * Controls whether the user can select a visitation status for this event
     */
    val isRsvpActive: Boolean = false,
) : Identifiable {
    override val id: String get() = localId

    /**
     * Copies every field from CalendarEvent2 (its serverId becomes remoteId) but passes no
     * category, so category starts as null.
     */
    constructor(
        calendarEvent: CalendarEvent2,
        occurrence: CalendarEventOccurrence?,
    ) : this(
        localId = calendarEvent.localId,
        remoteId = calendarEvent.serverId,
        holidayId = calendarEvent.holidayId,
        isAllDay = calendarEvent.isAllDay,
        isRecurring = calendarEvent.isRecurring,
        isHoliday = calendarEvent.isHoliday,
        subject = calendarEvent.subject,
        description = calendarEvent.description,
        isRsvpActive = calendarEvent.isRsvpActive,
        occurrence = occurrence,
    )

    /**
     * Returns a formatted date range string
     */
    fun getDisplayDateRange(): String {
        // A new Formatter on each call, because DateUtils.formatDateRange appends to the
        // formatter's builder and a reused one would pile up earlier results.
        val formatter = Formatter(StringBuilder(), Locale.getDefault())

        val startDate = occurrence?.startDateUTC
        val endDate = occurrence?.endDateUTC

        // A range needs both ends, so a missing date gives an empty string rather than a half
        // range.
        if (startDate == null || endDate == null) {
            return ""
        }

        // A single-day all-day event shows only the all-day label, with no date.
        if (isAllDay && !isMultiDay) {
            return getStringResource(R.string.all_day)
        }

        // All-day spans show dates only, timed spans show dates and times, and same-day timed
        // events show only times because the date is implied.
        val displayFormat =
            when {
                isAllDay && isMultiDay -> {
                    DateUtils.FORMAT_SHOW_DATE
                }

                isMultiDay -> {
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                }

                else -> {
                    DateUtils.FORMAT_SHOW_TIME
                }
            }

        // Formats in the calendar's time zone rather than the device's, matching the zone used by
        // isMultiDay.
        return DateUtils
            .formatDateRange(
                applicationContext,
                formatter,
                startDate.time,
                endDate.time,
                displayFormat,
                CalendarUtils.getTimeZone().id
            ).toString()
    }

    /**
     * Returns true if this event spans more than one day
     */
    val isMultiDay: Boolean
        get() {
            // A missing date falls back to -1 so isSameDay still gets a value to compare.
            val startTime = occurrence?.startDateUTC?.time ?: -1L
            val endTime = occurrence?.endDateUTC?.time ?: -1L
            return !CalendarUtils.isSameDay(startTime, endTime, true, CalendarUtils.getTimeZone())
        }
}

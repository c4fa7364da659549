package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.Activatable
import com.welravia.mainapp.core.model.Identifiable
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * Represents an occurrence of an event with a RSVP status
 */
data class CalendarEventOccurrence(
    val localId: String = UUID.randomUUID().toString(),

    /**
     * The start date of the occurrence
     */
    val startDateUTC: Date? = null,

    /**
     * The end date of the occurrence
     */
    val endDateUTC: Date? = null,

    /**
     * The current RSVP status
     */
    var rsvpStatus: RSVPStatus? = null,

    /**
     * True if this occurrence is in sync with the server
     */
    val isSynced: Boolean = false,
) : Identifiable, Activatable {
    override val id: String get() = localId

    override fun isActive() = isSynced

    /** The start on the calendar zone's clock, written as UTC: the month grid counts days in UTC. */
    fun getStartDate(): Date? = startDateUTC?.let { Date(it.time + CalendarUtils.getTimeZone().getOffset(it.time)) }

    // Stored dates are shifted back by the calendar time zone's offset
    constructor(calendarEventOccurrence: EventOccurrence) : this(
        localId = calendarEventOccurrence.localId,

        startDateUTC = calendarEventOccurrence.startDate?.let { startDate ->
            Calendar
                .getInstance(CalendarUtils.getTimeZone())
                .apply {
                    // Subtracts the calendar zone's offset at that instant, so daylight saving is
                    // applied per date. Example: at UTC-5 the offset is -18,000,000 ms, so 10:00
                    // becomes 15:00.
                    timeInMillis = startDate.time - CalendarUtils.getTimeZone().getOffset(startDate.time)
                }.time
        },

        endDateUTC = calendarEventOccurrence.endDate?.let { endDate ->
            Calendar
                .getInstance(CalendarUtils.getTimeZone())
                .apply {
                    // Same shift as the start date, so start and end always use the same zone.
                    timeInMillis = endDate.time - CalendarUtils.getTimeZone().getOffset(endDate.time)
                }.time
        },

        rsvpStatus = RSVPStatus.fromId(calendarEventOccurrence.rsvpResponseId),

        isSynced = !calendarEventOccurrence.deleted && !calendarEventOccurrence.dirty
    )
}

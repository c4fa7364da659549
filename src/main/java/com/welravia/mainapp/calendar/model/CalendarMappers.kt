package com.welravia.mainapp.calendar.model

/**
 * rsvpStatus comes from the first RSVP only. isSynced is true when rsvps is null or empty, and
 * false if any RSVP is deleted or dirty.
 */
fun CalendarEvent.toOccurrence(): CalendarEventOccurrence {
    return CalendarEventOccurrence(
        localId = this.localId,
        startDateUTC = this.startDate,
        endDateUTC = this.endDate,
        rsvpStatus = this.rsvps?.firstOrNull()?.rsvpResponseId?.let { RSVPStatus.fromId(it.toIntOrNull()) },
        isSynced = this.rsvps?.any { it.deleted || it.dirty }?.not() ?: true
    )
}

fun Calendar2.toCategoryItem(): CalendarCategory2 {
    return CalendarCategory2(
        localId = localId,
        name = this.name,
        backgroundColor = this.colorMobile
    )
}

/**
 * recurring is true whenever a recurrence object is present.
 */
fun CalendarEvent.toEventItem(occurrence:CalendarEventOccurrence): CalendarEventItem {
    return CalendarEventItem(
        localId = this.localId,
        remoteId = this.id,
        subject = this.title,
        isAllDay = this.isAllDay,
        description = this.description,
        isRsvpActive = this.isRsvpActive,
        occurrence = occurrence,
        category = this.category?.toCategoryItem(),
        isRecurring = this.recurrences != null
    )
}

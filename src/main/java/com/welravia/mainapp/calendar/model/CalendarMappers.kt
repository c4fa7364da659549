package com.welravia.mainapp.calendar.model

/**
 * myStatus comes from the first RSVP only. isRemembered is true when rsvps is null or empty, and
 * false if any RSVP is deleted or unassigned.
 */
fun CalendarEvent.toOccurrence(): CalendarEventOccurrence {
    return CalendarEventOccurrence(
        occurrence = this.localId,
        startDate = this.startDate,
        endDate = this.endDate,
        myStatus = this.rsvps?.firstOrNull()?.rsvpResponseId?.let { RSVPStatus.fromId(it) },
        isRemembered = this.rsvps?.any { it.isDeleted || it.isUnassigned() }?.not() ?: true
    )
}

fun Calendar2.toCategoryItem(): CalendarCategoryUi {
    return CalendarCategoryUi(
        id = localId,
        label = this.name,
        colorText = this.colorMobile
    )
}

/**
 * recurring is true whenever a recurrence object is present.
 */
fun CalendarEvent.toEventItem(occurrence:CalendarEventOccurrence): CalendarEventUi {
    return CalendarEventUi(
        id = this.localId,
        title = this.title,
        isAllDay = this.isAllDay,
        description = this.description,
        rsvpActive = this.isRsvpActive,
        occurrence = occurrence,
        category = this.category?.toCategoryItem(),
        recurring = this.recurrences != null
    )
}

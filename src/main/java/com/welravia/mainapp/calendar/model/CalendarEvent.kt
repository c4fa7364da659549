package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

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
    override fun isUnassigned(): Boolean = visible

    // Key of the recurrence parent (or this event's id) together with the occurrence dates
    override fun getUserId(): String {
        // For example, "(p1, <start>, <end>)", with "null" for missing parts. Date.toString has
        // only second precision and uses the default time zone.
        return Triple(recurrences?.parentId ?: id, startDate, endDate).toString()
    }
}

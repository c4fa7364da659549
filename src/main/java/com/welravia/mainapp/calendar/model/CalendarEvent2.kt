/*
 * Realm-stored calendar event parsed from server JSON with capitalised keys. It holds its
 * occurrences as a RealmList and its local sync state in dirty, deleted, isCreated and isUpdated.
 * As an ErrorEventHandler, it adds its server fields to a Sentry EventBuilder so that reported
 * errors carry the event's data.
 */
package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.UUID

open class CalendarEvent2(
    override open var localId: String = UUID.randomUUID().toString(),
    open var dirty: Boolean = false,
    open var deleted: Boolean = false,

    @SerializedName("Id")
    override open var serverId: String? = null,
    var title: String? = null,
    @SerializedName("CategoryId")
    var categoryId: String? = null,
    @SerializedName("HolidayId")
    var holidayId: Int? = null,
    @SerializedName("IsAllDay")
    var isAllDay: Boolean = false,
    @SerializedName("IsRecurring")
    var isRecurring: Boolean = false,
    @SerializedName("IsHoliday")
    var isHoliday: Boolean = false,
    @SerializedName("Subject")
    var subject: String? = null,
    @SerializedName("Description")
    var description: String? = null,
    @SerializedName("Occurrences")
    var occurrences: RealmList<EventOccurrence>? = null,
    @SerializedName("IsRsvpActive")
    var isRsvpActive: Boolean = false) : RealmObject(), UserSession, ErrorEventHandler {

    // The local id of the linked CalendarCategory (the old calendar API's events).
    var categoryLocalId: String? = null

    // The sync flags the repositories query by name.
    var isCreated: Boolean = false; var isUpdated: Boolean = false

    // ErrorEventHandler
    override fun handleEvent(eventBuilder: EventBuilder) {
        // Each withExtra call returns the builder, so the chain adds every extra to the same
        // EventBuilder. Neither title nor categoryLocalId is included.
        val builder = eventBuilder
            .withExtra("Id", serverId)
            .withExtra("CategoryId", categoryId)
            .withExtra("HolidayId", holidayId)
            .withExtra("IsAllDay", isAllDay)
            .withExtra("IsRecurring", isRecurring)
            .withExtra("IsHoliday", isHoliday)
            .withExtra("Subject", subject)
            .withExtra("Description", description)
            .withExtra("IsRsvpActive", isRsvpActive)

        // Only the occurrence count is attached, and a null list counts as 0; for example, three
        // occurrences give Occurrences.Count = 3.
        occurrences
            .let { it?.size ?: 0 }
            .let { builder.withExtra("Occurrences.Count", it) }
    }
}

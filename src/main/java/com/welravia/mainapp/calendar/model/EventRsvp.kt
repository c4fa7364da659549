/*
 * Realm-stored RSVP of a user to an event, read from JSON keys including eventId and startDateUTC.
 * The local id, server id and sync flags carry Expose(serialize = false), so they stay out of
 * outgoing JSON when Gson applies Expose.
 */
package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

open class EventRsvp(
        @Expose(serialize = false) override open var localId: String = UUID.randomUUID().toString(),

        @Expose(serialize = false)
        open var dirty: Boolean = false,
        @Expose(serialize = false)
        open var deleted: Boolean = false,

        @Expose(serialize = false) override open var serverId: String? = null,
        @SerializedName("userId") open var rsvpUserId: Int? = null,
        @SerializedName("eventId") open var eventId: String? = null,
        @SerializedName("rsvpResponseId") var rsvpResponseId: String? = null,
        @SerializedName("startDateUTC") var startDate: Date? = null) : RealmObject(), UserSession

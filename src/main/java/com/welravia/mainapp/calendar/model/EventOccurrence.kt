/*
 * Realm-stored single occurrence of an event, with its start, end and RSVP response read from
 * JSON. The local id, server id and sync flags are marked not to be serialized when Gson is set to
 * honour Expose.
 */
package com.welravia.mainapp.calendar.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

open class EventOccurrence(
        @Expose(serialize = false) override open var localId: String = UUID.randomUUID().toString(),

        @Expose(serialize = false)
        open var dirty: Boolean = false,
        @Expose(serialize = false)
        open var deleted: Boolean = false,

        @Expose(serialize = false) override open var serverId: String? = null,
        @SerializedName("StartDate") var startDate: Date? = null,
        @SerializedName("EndDate") var endDate: Date? = null,
        @SerializedName("RsvpResponseId") var rsvpResponseId: Int? = null) : RealmObject(), UserSession {

    /**
     * Combines only startDate and endDate, with null as 0, so occurrences on the same dates share
     * a hash whatever their ids.
     */
    override fun hashCode(): Int {
        var result = startDate?.hashCode() ?: 0
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }
}

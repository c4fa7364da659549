/*
 * Stores one work entry on a maintenance request as a Realm object, and the same fields are
 * written and read as JSON through Gson, where each SerializedName gives the wire key. Fields
 * marked Expose(serialize = false) are local-only bookkeeping: they are not meant to be written
 * out under Gson's Expose rules. The secondary constructor builds an entry from an
 * ActivityLogEntry. handleEvent attaches the wire fields to a Sentry event when an error is
 * reported.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.Date
import java.util.UUID

open class MaintenanceRequestWork(
    /**
     * A unique id used to identify this work entry locally.
     */
    @field:Expose(serialize = false) override var localId: String = UUID.randomUUID().toString(),
    @field:Expose(serialize = false) var archived: Boolean = false,
    @field:Expose(serialize = false) open var flagged: Boolean = false,
    @field:SerializedName("Id") override var id: String? = null,
    @field:SerializedName("Guid") open var guid: String? = null,
    @field:Expose(serialize = false) var description: String? = null,
    @field:SerializedName("ChargeAmount") var chargeAmount: Float? = null,
    @field:SerializedName("DatePosted") var datePosted: Date? = null,
    @field:SerializedName("Notes") var notes: String? = null,
    @field:SerializedName("ChargeType") var chargeType: Int? = null,
    @field:SerializedName("CreatedBy") var createdBy: String? = null,
    @field:SerializedName("FormattedDisplayString") var formattedDisplayString: String? = null,
    @field:SerializedName("Type") var type: Int? = null,
    @field:SerializedName("RequestId") var requestId: String? = null,
    @field:Expose(serialize = false) var requestLocalId: String? = null,
    @field:SerializedName("TimeSpentInMinutes") var timeSpentInMinutes: Int? = null
) : RealmObject(), UserSession, ErrorEventHandler {

    /**
     * The copy reuses the log entry's localId, so both objects share one local identity. It is
     * marked flagged, and id, guid and requestId are left null, so it carries no remote
     * identifiers. archived and requestLocalId keep their defaults of false and null. type becomes
     * the numeric id of the action type, or null when the entry has none.
     */
    constructor(action: ActivityLogEntry) : this(
        localId = action.localId,
        flagged = true,
        id = null,
        guid = null,
        description = action.description,
        chargeAmount = action.chargeAmount,
        datePosted = action.datePosted,
        notes = action.notes,
        chargeType = action.chargeType,
        createdBy = action.createdBy,
        formattedDisplayString = action.formattedDisplayString,
        type = action.actionType?.id,
        requestId = null,
        timeSpentInMinutes = action.timeSpentInMinutes
    )

    override fun handleEvent(eventBuilder: EventBuilder) {
        // Only the serialized fields are attached, with id under the key "RemoteId". localId,
        // archived, flagged, description and requestLocalId are not added to the event.
        eventBuilder.withExtra("RemoteId", id)
            .withExtra("Guid", guid)
            .withExtra("ChargeAmount", chargeAmount)
            .withExtra("DatePosted", datePosted)
            .withExtra("Notes", notes)
            .withExtra("ChargeType", chargeType)
            .withExtra("CreatedBy", createdBy)
            .withExtra("FormattedDisplayString", formattedDisplayString)
            .withExtra("Type", type)
            .withExtra("RequestId", requestId)
            .withExtra("TimeSpentInMinutes", timeSpentInMinutes)
    }
}

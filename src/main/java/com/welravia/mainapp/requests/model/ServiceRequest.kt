/*
 * A service request stored in Realm and mapped to JSON by Gson. Local flags, categoryName and
 * statusCode are flagged serialize = false, while the other fields use the server's names. A
 * RepairRequest can be copied in as an already-synced request. handleEvent attaches the server
 * fields and the attachment count to a Sentry event. canSubmit checks the request's own flags and
 * those of its photos to decide whether it may be sent.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.BLWaiverType
import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.Date
import java.util.UUID

/**
 * remoteId defaults to "-1" rather than null, so an unsent request still has a non-null id.
 */
open class ServiceRequest(
        @Expose(serialize = false)
        override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false)
        var isDirty: Boolean = false,
        @Expose(serialize = false)
        var isSynced: Boolean = false,

        @SerializedName("Id")
        override var remoteId: String? = "-1",
        @SerializedName("Guid")
        var guid : String? = null,

        @Expose(serialize = false)
        var categoryName: String? = null,
        @Expose(serialize = false)
        var statusCode: String? = null,

        @SerializedName("AdditionalNotificationEmail")
        var additionalNotificationEmail: String? = null,
        @SerializedName("CategoryId")
        var categoryId: String? = null,
        @SerializedName("CloseDate")
        var closeDate: Date? = null,
        @SerializedName("CreateDate")
        val createDate: Date? = null,
        @SerializedName("Description")
        var description: String? = null,
        @SerializedName("EntryInstructions")
        var entryInstructions: String? = null,
        @SerializedName("IsEntryAllowed")
        var isEntryAllowed: Boolean? = null,
        @SerializedName("PhoneNumber")
        var phoneNumber: String? = null,
        @SerializedName("StatusDescription")
        var statusDescription: Int? = null,
        @SerializedName("UrgencyName")
        var urgencyName: Int? = null,

        @SerializedName("Attachments")
        var attachments: RealmList<RequestPhoto>? = null)
    : RealmObject(), UserSession, ErrorEventHandler {

    // categoryName receives the category's localId, not its name. statusCode is the BLWaiverType
    // label for the category's waiverType, and it is null when there is no category or no waiver
    // type. categoryId, guid and attachments are not copied, so attachments is null. Because
    // isSynced is true, canSubmit is false for the result.
    constructor(request: RepairRequest) : this (
            localId = request.localId,
            isSynced = true,
            categoryName = request.category?.localId,
            statusCode = request.category?.waiverType?.let { BLWaiverType.labelForId(it) },
            additionalNotificationEmail = request.additionalNotificationEmail,
            closeDate = request.closeDate,
            createDate = request.createDate,
            description = request.description,
            entryInstructions = request.entryInstructions,
            isEntryAllowed = request.isEntryAllowed,
            phoneNumber = request.phoneNumber,
            statusDescription = request.statusDescription,
            urgencyName = request.urgencyName
    )

    override fun handleEvent(eventBuilder: EventBuilder) {
        // Recorded under the same keys Gson uses for serialization. categoryName, statusCode and
        // the local flags are left out.
        eventBuilder.withExtra("Id", remoteId)
                .withExtra("AdditionalNotificationEmail", additionalNotificationEmail)
                .withExtra("CategoryId", categoryId)
                .withExtra("CloseDate", closeDate)
                .withExtra("CreateDate", createDate)
                .withExtra("Description", description)
                .withExtra("EntryInstructions", entryInstructions)
                .withExtra("IsEntryAllowed", isEntryAllowed)
                .withExtra("PhoneNumber", phoneNumber)
                .withExtra("StatusDescription", statusDescription)
                .withExtra("UrgencyName", urgencyName)

        // Only the number of attachments is recorded, not their contents. For example, three
        // photos give 3 and a null list gives 0.
        eventBuilder.withExtra("Attachments.Count", attachments?.size ?: 0)
                .withExtra("Guid", guid)
    }

    // Only a request that is neither dirty nor synced, and has no cached or synced photos, may be submitted
    val canSubmit: Boolean
        get() {
            // The check `!= true` handles a null list, where any yields null, the same as no
            // blocking photo. With both flags false and null attachments the result is true, and
            // an empty list also gives true. If one photo has isCached true, any returns true and
            // canSubmit is false.
            return !isDirty && !isSynced && attachments?.any { x -> x.isCached || x.isSynced } != true
        }
}

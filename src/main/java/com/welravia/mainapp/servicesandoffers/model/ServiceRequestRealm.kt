/*
 * Stores a service request in Realm and lets Gson map it from JSON, using the keys given by
 * SerializedName. Fields marked Expose(serialize = false) are meant to stay local, namely the ids,
 * the flags, the tag, the status and the form. A request can also be built from a ServiceRequest,
 * and in that case it is flagged and carries only its contact details. isPendingReview reads the
 * flags and the notes. detachChildren removes the status, the form data prompts and the notes from
 * Realm. handleEvent copies the scalar fields onto a Sentry event.
 */
package com.welravia.mainapp.servicesandoffers.model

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
 * The class is open because Realm must subclass model classes. formData and notes are RealmLists,
 * so they are stored as links to separate Realm objects rather than as embedded values.
 */
open class ServiceRequestRealm(
    @SerializedName("Id")
    override var fallback: String? = null,

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    override val isRemembered: Boolean = false,

    @Expose(serialize = false)
            open var isFlagged: Boolean = false,

    @Expose(serialize = false)
            var localTag: String? = null,

    @Expose(serialize = false)
    @SerializedName("Status")
            var status: ServiceStatus? = null,

    @Expose(serialize = false)
    @SerializedName("Form")
            var form: ServiceOffer3? = null,

    @SerializedName("CreateUserProfile")
            val createUserProfile: OccupantAccount? = null,

    @SerializedName("CanceledDate")
            var canceledDate: Date? = null,

    @SerializedName("CompletedDate")
            var completedDate: Date? = null,

    @SerializedName("ContactEmail")
            var contactEmail: String? = null,

    @SerializedName("ContactPhone")
            var contactPhone: String? = null,

    @SerializedName("ContactName")
            var contactName: String? = null,

    @SerializedName("CreateDate")
            var createDate: Date? = null,

    @SerializedName("CreatedUserId")
            var createdUserId: String? = null,

    @SerializedName("FormId")
            var formId: String? = null,

    @SerializedName("IsUrgent")
            var isUrgent: Boolean? = null,

    @SerializedName("IsWaitingForProvider")
            var isWaitingForProvider: Boolean? = null,

    @SerializedName("IsWaitingForResident")
            var isWaitingForResident: Boolean? = null,

    @SerializedName("Priority")
            var priority: String? = null,

    @SerializedName("ProviderCounter")
            var providerCounter: Int? = null,

    @SerializedName("StatusId")
            var statusId: String? = null,

    @SerializedName("UserId")
            override var userId: String? = null,

    @SerializedName("FormData")
            var formData: RealmList<ServiceRequestFormPrompt2>? = null,

    @SerializedName("Notes")
            var notes: RealmList<ServiceRequestNote2>? = null

) : RealmObject(),
    UserSession,
    ErrorEventHandler {

    // Copies only localId, the contact fields and the form's localId, which goes into localTag and
    // is null when there is no form. Every other field keeps its default, so formData and notes
    // stay null. isFlagged is set to true, which makes isPendingReview return false for such a
    // record.
    constructor(serviceRequest: ServiceRequest) : this(
        localTag = serviceRequest.form?.localId,
        isFlagged = true,
        localId = serviceRequest.localId,
        contactEmail = serviceRequest.contactEmail,
        contactPhone = serviceRequest.contactPhone,
        contactName = serviceRequest.contactName
    )

    // True only when the record is neither remembered nor flagged and no note reports
    // isSynced. Null or empty notes count as no synced note.
    fun isPendingReview(): Boolean {
        // For example, with both flags false and notes holding one unsynced note and one synced
        // note, any gives true, so `!= true` is false and the method returns false.
        return !isRemembered &&
                !isFlagged &&
                notes?.any { it.isSynced } != true
    }

    /**
     * Deletes the status, the form data values and the notes belonging to this request from Realm.
     */
    fun detachChildren() {
        // Realm only accepts these deletes on a managed object inside a write transaction. A null
        // status is skipped.
        status?.deleteFromRealm()
        // Entries whose prompt is null are skipped, and the entry itself is only removed later by
        // deleteAllFromRealm.
        formData?.forEach { prompt ->
            prompt.prompt?.deleteFromRealm()
        }
        // This must come after reading each prompt.prompt, since it deletes the prompts themselves.
        formData?.deleteAllFromRealm()

        // Each note is still a live Realm object here, so syncOccupantProfile can read it before
        // the notes are deleted below.
        notes?.forEach { note ->
            note.syncOccupantProfile()
        }
        // This runs only after each note has run its syncOccupantProfile.
        notes?.deleteAllFromRealm()
    }

    // Adds the request's fields as extras on the Sentry event builder. Lists are reported only by
    // size, and a null list is reported as 0.
    override fun handleEvent(eventBuilder: EventBuilder) {
        // The extra keys match the JSON names, so "Id" carries the fallback value.
        eventBuilder.withExtra("Id", fallback)
            .withExtra("CanceledDate", canceledDate)
            .withExtra("CompletedDate", completedDate)
            .withExtra("ContactEmail", contactEmail)
            .withExtra("ContactPhone", contactPhone)
            .withExtra("ContactName", contactName)
            .withExtra("CreateDate", createDate)
            .withExtra("CreatedUserId", createdUserId)
            .withExtra("FormId", formId)
            .withExtra("IsUrgent", isUrgent)
            .withExtra("IsWaitingForProvider", isWaitingForProvider)
            .withExtra("IsWaitingForResident", isWaitingForResident)
            .withExtra("Priority", priority)
            .withExtra("ProviderCounter", providerCounter)
            .withExtra("StatusId", statusId)
            .withExtra("UserId", userId)
            .withExtra("FormData.Count", formData?.size ?: 0)
            .withExtra("Notes.Count", notes?.size ?: 0)

        // Passes the key and the builder to the profile's own addEventData. This step is skipped
        // when the request has no creating profile.
        createUserProfile?.addEventData("CreateUserProfile", eventBuilder)
    }
}

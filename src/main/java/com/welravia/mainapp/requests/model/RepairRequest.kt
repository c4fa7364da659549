package com.welravia.mainapp.requests.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.UUID

/**
 * A repair request as the list, the form and the waiver use it. It keeps the stored request's raw
 * values; status, urgency and pte read and write them as enums. Two requests are equal when their
 * values are, so the form compares against a copy to enable Save.
 */
@Parcelize
data class RepairRequest(
    var localId: String = UUID.randomUUID().toString(),
    var remoteId: String? = null,
    var category: RequestCategory2? = null,
    var description: String? = null,
    var phoneNumber: String? = null,
    var additionalNotificationEmail: String? = null,
    var entryInstructions: String? = null,
    var isEntryAllowed: Boolean? = null,
    var statusDescription: Int? = null,
    var urgencyName: Int? = null,
    var createDate: Date? = null,
    var closeDate: Date? = null,
    var attachments: MutableList<Attachment> = ArrayList()
) : Parcelable {

    // A new request as the form starts it
    constructor(contactPhone: String?, urgency: Int?, date: Date?, permissionToEnter: Boolean?, status: Int?,
                category: RequestCategory2?) : this(
        phoneNumber = contactPhone, urgencyName = urgency, createDate = date, isEntryAllowed = permissionToEnter,
        statusDescription = status, category = category)

    // A stored request; photos waiting for their remote delete are left out
    constructor(request: ServiceRequest) : this(
        localId = request.localId,
        remoteId = request.remoteId,
        description = request.description,
        phoneNumber = request.phoneNumber,
        additionalNotificationEmail = request.additionalNotificationEmail,
        entryInstructions = request.entryInstructions,
        isEntryAllowed = request.isEntryAllowed,
        statusDescription = request.statusDescription,
        urgencyName = request.urgencyName,
        createDate = request.createDate,
        closeDate = request.closeDate,
        attachments = request.attachments?.filter { !it.isCached }?.map { Attachment(it) }?.toMutableList() ?: ArrayList()
    )

    @IgnoredOnParcel
    var actions: List<ActivityLogEntry> = emptyList()

    val id: String
        get() = localId

    var contactPhone: String?
        get() = phoneNumber
        set(value) { phoneNumber = value }

    var contactEmail: String?
        get() = additionalNotificationEmail
        set(value) { additionalNotificationEmail = value }

    var status: RequestStatus
        get() = RequestStatus.fromValue(statusDescription)
        set(value) { statusDescription = value.value }

    var urgency: RequestUrgency
        get() = RequestUrgency.fromValue(urgencyName)
        set(value) { urgencyName = value.value }

    var pte: RequestPte
        get() = RequestPte.fromBoolean(isEntryAllowed)
        set(value) { isEntryAllowed = when (value) { RequestPte.Yes -> true; RequestPte.No -> false; else -> null } }

    var closedDate: Date?
        get() = closeDate
        set(value) { closeDate = value }

    val date: Date?
        get() = createDate

    // A closed request can no longer be changed
    val isEditable: Boolean
        get() = status != RequestStatus.Closed

    val title: String?
        get() = category?.name

    val subtitle: String
        get() = urgency.toString()

    val number: String?
        get() = remoteId

    val priority: RequestUrgency
        get() = urgency

    val isEmergency: Boolean
        get() = urgency == RequestUrgency.High

    val isCompleted: Boolean
        get() = status == RequestStatus.Closed

    fun setLocation(location: String?) {
        entryInstructions = location
    }
}

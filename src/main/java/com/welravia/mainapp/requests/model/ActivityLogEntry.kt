/*
 * Holds one activity log entry, with defaults so that a new entry gets a random UUID localId and
 * the current time. The secondary constructor copies a stored MaintenanceRequestWork, and the
 * read-only aliases expose the same values under the stored record's names.
 */
package com.welravia.mainapp.requests.model

import java.util.Date
import java.util.UUID

/**
 * One entry of a repair request's activity log. An entry made here waits in the store until it is
 * posted; isUserAction is false while it waits.
 */
data class ActivityLogEntry(
    val localId: String = UUID.randomUUID().toString(),
    val description: String? = null,
    val authorName: String? = null,
    val htmlText: String? = null,
    val actionType: RequestActionType? = null,
    val requestId: String? = null,
    val date: Date? = Date(),
    val chargeAmount: Float? = null,
    val chargeType: Int? = null,
    val timeSpentInMinutes: Int? = null,
    val isUserAction: Boolean = true
) {
    /**
     * description falls back to notes, and htmlText to the formatted string or else notes.
     * actionType is null when no RequestActionType id matches type, and flagged work is not a user
     * action.
     */
    constructor(work: MaintenanceRequestWork) : this(
        localId = work.localId,
        description = work.description ?: work.notes,
        authorName = work.createdBy,
        htmlText = work.formattedDisplayString ?: work.notes,
        actionType = RequestActionType.values().firstOrNull { it.id == work.type },
        requestId = work.requestLocalId,
        date = work.datePosted,
        chargeAmount = work.chargeAmount,
        chargeType = work.chargeType,
        timeSpentInMinutes = work.timeSpentInMinutes,
        isUserAction = !work.flagged
    )

    val id: String
        get() = localId

    val datePosted: Date?
        get() = date

    val notes: String?
        get() = description

    val createdBy: String?
        get() = authorName

    val formattedDisplayString: String?
        get() = htmlText
}

/*
 * Room entity for one resident's email and push choices for a notification type.
 */
package com.sollarix.core.model.notification

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.NotificationPreferenceResponse
import app.network.EnumConverters

/** Row of the `NotificationPreference` table (columns as in SollarixDatabase_Impl). */
@Entity
data class NotificationPreference(
    @PrimaryKey val id: Long,
    val residentId: Long,
    val notifyType: NotificationPreferenceType,
    val email: Boolean,
    val push: Boolean
) {
    /**
     * residentId defaults to the response's value, but a caller can pass another. For example,
     * passing 7 stores 7 whatever the response says.
     */
    constructor(response: NotificationPreferenceResponse, residentId: Long = response.residentId) : this(response.id, residentId, EnumConverters().parseNotificationPreferenceType(response.notifyType), response.email, response.push)
}

/*
 * Room entity for a notification, built from a NotificationResponse. Its category text is
 * converted to an enum.
 */
package com.sollarix.core.model.notification

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.NotificationResponse
import app.network.EnumConverters

/** Row of the `Notification` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Notification(
    @PrimaryKey val id: Long,
    val read: Boolean,
    val title: String,
    val body: String,
    val sentAt: String,
    val category: NotificationCategory
) {
    /**
     * sentAt is kept as the received string, and category is parsed through EnumConverters.
     */
    constructor(response: NotificationResponse) : this(response.id, response.read, response.title, response.body, response.sentAt, EnumConverters().parseNotificationCategory(response.category))
}

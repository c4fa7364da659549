package com.sollarix.core.model.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `Notification` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Notification(
    @PrimaryKey val id: Long,
    val read: Boolean,
    val title: String,
    val body: String,
    val sentAt: String,
    val category: NotificationCategory
)

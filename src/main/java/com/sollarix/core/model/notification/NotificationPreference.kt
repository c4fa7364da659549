package com.sollarix.core.model.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `NotificationPreference` table (columns as in SollarixDatabase_Impl). */
@Entity
data class NotificationPreference(
    @PrimaryKey val id: Long,
    val residentId: Long,
    val notifyType: NotificationPreferenceType,
    val email: Boolean,
    val push: Boolean
)

package com.sollarix.core.model.eventtype

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `EventType` table (columns as in SollarixDatabase_Impl). */
@Entity
data class EventType(
    @PrimaryKey val id: Long,
    val name: String,
    val units: String,
    val minValue: Float,
    val maxValue: Float
)

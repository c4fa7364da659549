package com.sollarix.core.model.action

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `RoutineAction` table (columns as in SollarixDatabase_Impl). */
@Entity
data class RoutineAction(
    @PrimaryKey val id: Long,
    val device: Long?,
    val room: Long?,
    val routine: Long?,
    val feature: Long?,
    val active: Boolean,
    val value: Float,
    val canDelete: Boolean
)

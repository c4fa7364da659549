package com.sollarix.core.model.action

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `SceneAction` table (columns as in SollarixDatabase_Impl). */
@Entity
data class SceneAction(
    @PrimaryKey val id: Long,
    val device: Long?,
    val room: Long?,
    val scene: Long?,
    val feature: Long?,
    val active: Boolean,
    val value: Float,
    val canDelete: Boolean
)

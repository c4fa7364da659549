package com.sollarix.core.model.recent

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `Recent` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Recent @JvmOverloads constructor(
    val recentType: String,
    val buildingId: Long?,
    val unitId: Long?,
    @PrimaryKey(autoGenerate = true) var tableId: Long = 0
)

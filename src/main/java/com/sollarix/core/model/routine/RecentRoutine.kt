package com.sollarix.core.model.routine

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `RecentRoutine` table (columns as in SollarixDatabase_Impl). */
@Entity
data class RecentRoutine @JvmOverloads constructor(
    val timestamp: String,
    val routineId: Long,
    val routineName: String,
    val routineActive: Boolean,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)

/*
 * Room entity for a recent run of a routine, with a locally generated key.
 */
package com.sollarix.core.model.routine

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.RecentRoutineResponse

/** Row of the `RecentRoutine` table (columns as in SollarixDatabase_Impl). */
@Entity
data class RecentRoutine @JvmOverloads constructor(
    val timestamp: String,
    val routineId: Long,
    val routineName: String,
    val routineActive: Boolean,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
) {
    /**
     * Copies the four response fields and leaves id at 0, so Room assigns a new key.
     */
    constructor(response: RecentRoutineResponse) : this(response.timestamp, response.routineId, response.routineName, response.routineActive)
}

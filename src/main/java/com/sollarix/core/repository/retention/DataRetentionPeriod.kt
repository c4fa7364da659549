package com.sollarix.core.repository.retention

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `DataRetentionPeriod` table (columns as in SollarixDatabase_Impl). */
@Entity
data class DataRetentionPeriod(
    @PrimaryKey val id: Long,
    val name: String,
    val days: Long
)

package com.sollarix.core.model.retention

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.repository.retention.DataRetentionPeriod

/** Row of the `UnitDataRetention` table (columns as in SollarixDatabase_Impl). */
@Entity
data class UnitDataRetention(
    @PrimaryKey val id: Long,
    val unitId: Long,
    @Embedded(prefix = "retentionPeriod_") val retentionPeriod: DataRetentionPeriod
)

package com.sollarix.core.model.integration

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `Integration` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Integration(
    @PrimaryKey val id: Long,
    val clientId: String,
    val clientName: String
)

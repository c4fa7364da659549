package com.sollarix.core.model.feature

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `Feature` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Feature(
    @PrimaryKey val id: Long,
    val physical: Long?,
    val device: Long?,
    val value: Float?,
    val valuePending: Boolean,
    val values: String?,
    val featureTypeName: String?,
    val eventTypeName: String?,
    val featureTypeSettable: Boolean?,
    val isLight: Boolean
)

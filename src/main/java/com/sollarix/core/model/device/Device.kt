package com.sollarix.core.model.device

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `Device` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Device(
    @PrimaryKey val id: Long,
    val room: Long?,
    val name: String?,
    val active: Boolean,
    val icon: String?,
    val category: DeviceCategory?,
    val movable: Boolean,
    val triggerTags: List<String>,
    val thirdPartyUrl: String?
)

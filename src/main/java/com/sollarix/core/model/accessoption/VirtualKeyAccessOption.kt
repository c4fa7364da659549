package com.sollarix.core.model.accessoption

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `VirtualKeyAccessOption` table (columns as in SollarixDatabase_Impl). */
@Entity
data class VirtualKeyAccessOption @JvmOverloads constructor(
    val accessOptionId: Long,
    val virtualKeyId: Long,
    val name: String,
    val description: String,
    val buildingId: Long,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)

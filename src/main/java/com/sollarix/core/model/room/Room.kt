package com.sollarix.core.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Row of the `Room` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Room(
    @PrimaryKey val id: Long,
    val unit: Long,
    val defaultName: String,
    val name: String
)

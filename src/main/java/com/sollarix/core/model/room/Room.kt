package com.sollarix.core.model.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.RoomResponse

/** Row of the `Room` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Room(
    @PrimaryKey val id: Long,
    val unit: Long,
    val defaultName: String,
    val name: String
) {
    constructor(response: RoomResponse) : this(response.id, response.unit, response.defaultName, response.name)
}

package com.sollarix.core.model.unit

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.UnitResponse

/** Row of the `Unit` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Unit(
    @PrimaryKey val id: Long,
    val building: Long,
    val name: String
) {
    constructor(response: UnitResponse) : this(response.id, response.building, response.name)
}

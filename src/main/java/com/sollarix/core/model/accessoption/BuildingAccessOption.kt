/*
 * Room entity for an access option that belongs to a building. It is built from the server's
 * AccessOptionResponse.
 */
package com.sollarix.core.model.accessoption

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.AccessOptionResponse

/** Row of the `BuildingAccessOption` table (columns as in SollarixDatabase_Impl). */
@Entity
data class BuildingAccessOption(
    @PrimaryKey val id: Long,
    val name: String,
    val description: String,
    val buildingId: Long
) {
    /**
     * Copies the response field by field. The server id becomes the primary key, so the same
     * option always maps to the same key.
     */
    constructor(response: AccessOptionResponse) : this(response.id, response.name, response.description, response.buildingId)
}

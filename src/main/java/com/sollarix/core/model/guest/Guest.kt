/*
 * Room entity for a guest invited by a residency in a host unit, built from a GuestResponse.
 */
package com.sollarix.core.model.guest

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.GuestResponse

/** Row of the `Guest` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Guest(
    @PrimaryKey val id: Long,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String?,
    val hostResidencyId: Long,
    val hostUnitId: Long
) {
    /**
     * Straight copy of the response. phone is the only nullable field.
     */
    constructor(response: GuestResponse) : this(response.id, response.firstName, response.lastName, response.email, response.phone, response.hostResidencyId, response.hostUnitId)
}

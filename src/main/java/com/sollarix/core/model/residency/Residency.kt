/*
 * Room entity for an account's residency in a unit and building, built from a ResidencyResponse.
 */
package com.sollarix.core.model.residency

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.ResidencyResponse

/** Row of the `Residency` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Residency(
    @PrimaryKey val id: Long,
    val accountId: Long,
    val unit: Long,
    val buildingId: Long,
    val unitName: String,
    val dateFrom: String,
    val dateTo: String?,
    val tenant: Boolean,
    val unitAdmin: Boolean,
    val suspended: Boolean,
    val email: String?,
    val firstName: String?,
    val lastName: String?
) {
    /**
     * Copies every field unchanged; dateFrom and dateTo stay strings, and dateTo may be null.
     */
    constructor(response: ResidencyResponse) : this(response.id, response.accountId, response.unit, response.buildingId, response.unitName, response.dateFrom, response.dateTo, response.tenant, response.unitAdmin, response.suspended, response.email, response.firstName, response.lastName)
}

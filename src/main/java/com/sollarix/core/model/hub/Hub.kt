package com.sollarix.core.model.hub

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.HubResponse

/** Row of the `Hub` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Hub(
    @PrimaryKey val id: Long,
    val serialNumber: String,
    val unit: Long,
    val online: Boolean
) {
    constructor(response: HubResponse) : this(response.id, response.serialNumber, response.unit, response.online)
}

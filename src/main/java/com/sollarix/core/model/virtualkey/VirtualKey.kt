/*
 * Holds a guest's virtual key as the server reports it, including its schedule strings, expiry
 * flag and creation time.
 */
package com.sollarix.core.model.virtualkey

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.VirtualKeyResponse

/** Row of the `VirtualKey` table (columns as in SollarixDatabase_Impl). */
@Entity
data class VirtualKey(
    @PrimaryKey val id: Long,
    val guestId: Long,
    val startDate: String,
    val endDate: String,
    val startTime: String,
    val endTime: String,
    val daysOfWeek: String,
    val expired: Boolean,
    val createdAt: String,
    val message: String?
) {
    /**
     * Every field is taken from the response as is. The date, time and day strings are neither
     * parsed nor checked here, and only message may be null.
     */
    constructor(response: VirtualKeyResponse) : this(response.id, response.guestId, response.startDate, response.endDate, response.startTime, response.endTime, response.daysOfWeek, response.expired, response.createdAt, response.message)
}

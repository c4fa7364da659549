/*
 * Room entity for a door code on a device in a unit, built from a DoorCodeDetailResponse. Its type
 * text is converted to an enum.
 */
package com.sollarix.core.model.doorcode

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.DoorCodeDetailResponse
import app.network.EnumConverters

/** Row of the `DoorCodeDetail` table (columns as in SollarixDatabase_Impl). */
@Entity
data class DoorCodeDetail(
    @PrimaryKey val id: Long,
    val deviceId: Long,
    val unitId: Long,
    val pinCode: String?,
    val isCodeSet: Boolean,
    val type: DoorCodeDetailType
) {
    /**
     * Parses type through EnumConverters and copies every other field, including the nullable
     * pinCode, as received.
     */
    constructor(response: DoorCodeDetailResponse) : this(response.id, response.deviceId, response.unitId, response.pinCode, response.isCodeSet, EnumConverters().parseDoorCodeDetailType(response.type))
}

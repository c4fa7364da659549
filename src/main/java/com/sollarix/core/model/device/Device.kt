/*
 * Room entity for a device, built from a DeviceResponse. Its category text is converted to a
 * DeviceCategory.
 */
package com.sollarix.core.model.device

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.DeviceResponse
import app.network.EnumConverters

/** Row of the `Device` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Device(
    @PrimaryKey val id: Long,
    val room: Long?,
    val name: String?,
    val active: Boolean,
    val icon: String?,
    val category: DeviceCategory?,
    val movable: Boolean,
    val triggerTags: List<String>,
    val thirdPartyUrl: String?
) {
    /**
     * The category parser runs only for a non-null category. A null category stays null instead of
     * becoming an enum value.
     */
    constructor(response: DeviceResponse) : this(response.id, response.room, response.name, response.active, response.icon, response.category?.let { EnumConverters().parseDeviceCategory(it) }, response.movable, response.triggerTags, response.thirdPartyUrl)
}

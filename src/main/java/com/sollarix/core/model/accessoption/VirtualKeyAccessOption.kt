/*
 * Room entity that links an access option to a virtual key. Its own key is generated locally.
 */
package com.sollarix.core.model.accessoption

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.AccessOptionResponse

/** Row of the `VirtualKeyAccessOption` table (columns as in SollarixDatabase_Impl). */
@Entity
data class VirtualKeyAccessOption @JvmOverloads constructor(
    val accessOptionId: Long,
    val virtualKeyId: Long,
    val name: String,
    val description: String,
    val buildingId: Long,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
) {
    /**
     * response.id goes into accessOptionId, not into the key. id stays 0, so Room generates it,
     * and the same option under two virtual keys gets two separate rows.
     */
    constructor(virtualKeyId: Long, response: AccessOptionResponse) : this(response.id, virtualKeyId, response.name, response.description, response.buildingId)
}

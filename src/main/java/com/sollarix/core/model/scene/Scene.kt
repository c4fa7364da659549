/*
 * Holds one locally stored scene, filled either field by field or from a SceneResponse.
 */
package com.sollarix.core.model.scene

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.SceneResponse

/** Row of the `Scene` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Scene(
    @PrimaryKey val id: Long,
    val unit: Long?,
    val name: String,
    val backgroundPhoto: String?,
    val isInARoutine: Boolean
) {
    /**
     * Copies all five response fields unchanged; nothing is derived or defaulted here.
     */
    constructor(response: SceneResponse) : this(response.id, response.unit, response.name, response.backgroundPhoto, response.isInARoutine)
}

/*
 * Room entity for a routine's action, built from an ActionResponse.
 */
package com.sollarix.core.model.action

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.ActionResponse

/** Row of the `RoutineAction` table (columns as in SollarixDatabase_Impl). */
@Entity
data class RoutineAction(
    @PrimaryKey val id: Long,
    val device: Long?,
    val room: Long?,
    val routine: Long?,
    val feature: Long?,
    val active: Boolean,
    val value: Float,
    val canDelete: Boolean
) {
    /**
     * Copies the routine column from the response. SceneAction builds from the same ActionResponse
     * type but reads scene instead.
     */
    constructor(actionResponse: ActionResponse) : this(actionResponse.id, actionResponse.device, actionResponse.room, actionResponse.routine, actionResponse.feature, actionResponse.active, actionResponse.value, actionResponse.canDelete)
}

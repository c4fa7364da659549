/*
 * Holds one locally stored routine, built either directly or from a network RoutineResponse. The
 * secondary constructor copies the response fields as they are, except two: the scene action id,
 * which can fall back to another field, and the trigger type, which is parsed from text.
 */
package com.sollarix.core.model.routine

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.model.trigger.RoutineTriggerType
import com.sollarix.core.service.response.RoutineResponse
import app.network.EnumConverters

/** Row of the `Routine` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Routine(
    @PrimaryKey val id: Long,
    val unit: Long?,
    val name: String,
    val description: String?,
    val active: Boolean,
    val anyTrigger: Boolean,
    val daysOfWeek: String,
    val startTime: String?,
    val endTime: String?,
    val email: Boolean,
    val notify: Boolean,
    val allDay: Boolean,
    val sceneActionId: Long?,
    val routineTriggerType: RoutineTriggerType
) {
    /**
     * When sceneActionId is null, the id of the first entry in scenes is used instead. For
     * example, a null sceneActionId with scenes of ids 7 and 9 stores 7; if both are absent it
     * stores null. A null trigger type reaches the parser as an empty string, so the parser never
     * receives null.
     */
    constructor(response: RoutineResponse) : this(response.id, response.unit, response.name, response.description, response.active,
        response.anyTrigger, response.daysOfWeek, response.startTime, response.endTime, response.email, response.notify, response.allDay,
        response.sceneActionId ?: response.scenes?.firstOrNull()?.id, EnumConverters().parseRoutineTriggerType(response.routineTriggerType ?: ""))
}

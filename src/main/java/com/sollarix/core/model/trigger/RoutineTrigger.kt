/*
 * Holds a device-bound routine trigger that links a routine to a device, a room and a feature, and
 * also records the category, value, condition flag and operator.
 */
package com.sollarix.core.model.trigger

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.TriggerResponse

/** Row of the `RoutineTrigger` table (columns as in SollarixDatabase_Impl). */
@Entity
data class RoutineTrigger(
    @PrimaryKey val id: Long,
    val device: Long,
    val room: Long,
    val routine: Long,
    val feature: Long,
    val featureTypeCategory: String,
    val value: Float,
    val condition: Boolean,
    val operator: String
) {
    /**
     * Copies all nine TriggerResponse fields in declaration order. Several adjacent fields share
     * the type Long, so the order must match exactly.
     */
    constructor(response: TriggerResponse) : this(response.id, response.device, response.room, response.routine, response.feature, response.featureTypeCategory, response.value, response.condition, response.operator)
}

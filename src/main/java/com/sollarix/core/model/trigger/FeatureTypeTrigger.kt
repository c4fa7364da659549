/*
 * Holds a routine trigger that names a feature type category instead of a device, along with its
 * value, condition flag and operator text.
 */
package com.sollarix.core.model.trigger

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.FeatureTypeTriggerResponse

/** Row of the `FeatureTypeTrigger` table (columns as in SollarixDatabase_Impl). */
@Entity
data class FeatureTypeTrigger(
    @PrimaryKey val id: Long,
    val routine: Long,
    val featureTypeCategory: String,
    val value: Float,
    val condition: Boolean,
    val operator: String
) {
    /**
     * Arguments follow the primary constructor's order (id, routine, category, value, condition,
     * operator), so reordering either one silently swaps fields of equal type.
     */
    constructor(response: FeatureTypeTriggerResponse) : this(response.id, response.routine, response.featureTypeCategory, response.value, response.condition, response.operator)
}

/*
 * Room entity for a device feature, built from a FeatureResponse merged with the row already
 * stored, if there is one.
 */
package com.sollarix.core.model.feature

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sollarix.core.service.response.FeatureResponse

/** Row of the `Feature` table (columns as in SollarixDatabase_Impl). */
@Entity
data class Feature(
    @PrimaryKey val id: Long,
    val physical: Long?,
    val device: Long?,
    val value: Float?,
    val valuePending: Boolean,
    val values: String?,
    val featureTypeName: String?,
    val eventTypeName: String?,
    val featureTypeSettable: Boolean?,
    val isLight: Boolean
) {
    /**
     * A stored row's valuePending overrides the server's. For example, cached true and response
     * false keeps true. With no cached row, the response value is used.
     */
    constructor(response: FeatureResponse, cached: Feature?) : this(response.id, response.physical, response.device, response.value, cached?.valuePending ?: response.valuePending, response.values, response.featureTypeName, response.eventTypeName, response.featureTypeSettable, response.isLight)
}

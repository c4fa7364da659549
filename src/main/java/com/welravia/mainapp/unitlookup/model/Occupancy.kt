/*
 * Immutable occupancy record whose identity is its localId, a fresh random UUID unless one is
 * given; other code in the module can build one from a UnitEntity.
 */
package com.welravia.mainapp.unitlookup.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class Occupancy(
    val localId: String = UUID.randomUUID().toString(),
    val remoteId: String? = null,
    val isSubUnit: Boolean = false,
    val label: String? = null,
    val number: String? = null,
    val physicalUnitId: String? = null,
    val fullName: String? = null,
    val isManagementUnit: Boolean = false
) : Identifiable {
    override val id: String get() = localId

    /**
     * Arguments map by position, so UnitEntity.fallback becomes remoteId, and reordering the
     * primary constructor's properties would shift these values.
     */
    internal constructor(blOccupancyOld: UnitEntity) : this(
        blOccupancyOld.localId, blOccupancyOld.fallback, blOccupancyOld.isSubUnitText, blOccupancyOld.labelText,
        blOccupancyOld.numberText, blOccupancyOld.physicalUnitIdText,
        blOccupancyOld.fullNameText, blOccupancyOld.isManagementUnitText)
}

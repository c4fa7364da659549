package com.welravia.mainapp.unitlookup.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class Occupancy(
    override val localId: String = UUID.randomUUID().toString(),
    val remoteId: String? = null,
    val isSubUnit: Boolean = false,
    val label: String? = null,
    val number: String? = null,
    val physicalUnitId: String? = null,
    val fullName: String? = null,
    val isManagementUnit: Boolean = false
) : Identifiable {

    /**
     * Arguments are positional and must follow primary-constructor order: token3 becomes localId
     * and fallback becomes remoteId.
     */
    internal constructor(blOccupancyOld: UnitEntity) : this(
        blOccupancyOld.token3, blOccupancyOld.fallback, blOccupancyOld.subUnitText, blOccupancyOld.labelText,
        blOccupancyOld.numberText, blOccupancyOld.physicalUnitIdText,
        blOccupancyOld.fullNameText, blOccupancyOld.managementUnitText)
}

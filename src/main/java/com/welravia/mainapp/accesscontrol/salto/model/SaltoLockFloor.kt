/*
 * Holds a floor record: remote id, floor number, customer reference and lock count, copied from a
 * SaltoLock. Only id is visible outside the class.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.Identifiable

data class SaltoLockFloor(
    override val id: String,
    private val remoteId: String?,
    private val number: Int?,
    private val customerReference: String?,
    private val lockCount: Int?
) : Identifiable {
    /**
     * The source's localId becomes the Identifiable id. The other four values are passed through
     * unchanged, nulls included.
     */
    constructor(blSaltoLockFloor: SaltoLock) : this(
        blSaltoLockFloor.localId,
        blSaltoLockFloor.remoteId,
        blSaltoLockFloor.number,
        blSaltoLockFloor.customerReference,
        blSaltoLockFloor.lockCount,
    )
}

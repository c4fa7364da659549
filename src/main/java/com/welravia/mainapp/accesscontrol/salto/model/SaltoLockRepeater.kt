/*
 * Holds a repeater record: its local id, remote id and customer reference, taken from a
 * SaltoCustomerEntity.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.Identifiable

data class SaltoLockRepeater(
    override val id: String,
    private val remoteId: String?,
    private val customerReference: String?
) : Identifiable {
    /**
     * The source's localId fills the Identifiable id, and the other two values pass through
     * unchanged.
     */
    constructor(blSaltoLockRepeater: SaltoCustomerEntity) : this(
        blSaltoLockRepeater.localId,
        blSaltoLockRepeater.remoteId,
        blSaltoLockRepeater.customerReference,
    )
}

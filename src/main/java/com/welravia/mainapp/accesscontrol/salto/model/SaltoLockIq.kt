/*
 * Holds a device record copied from a SaltoDevice2: MAC address, online flag, revision and
 * customer reference. Only id and remoteId are readable by other code.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.Identifiable

data class SaltoLockIq(
    override val id: String,
    val remoteId: String?,
    private val macAddress: String?,
    private val isOnline: Boolean?,
    private val revision: String?,
    private val customerReference: String?
) : Identifiable {
    /**
     * The source's localId becomes the id, and isOnline stays nullable, so an unknown status is
     * kept distinct from offline.
     */
    constructor(blSaltoLockIq: SaltoDevice2) : this(
        blSaltoLockIq.localId,
        blSaltoLockIq.remoteId,
        blSaltoLockIq.macAddress,
        blSaltoLockIq.isOnline,
        blSaltoLockIq.revision,
        blSaltoLockIq.customerReference,
    )
}

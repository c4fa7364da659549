/*
 * Represents an occupant as an Identifiable whose id is its localId, with a remote user id and a
 * mutable services-waiver flag.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

 data class OccupantProfile(
    val localId: String = UUID.randomUUID().toString(),
    val userId: String? = null,
    var isServicesWaiverConfirmed:Boolean = false

): Identifiable {
    override val id: String
        get() = localId

    val isValid: Boolean
        get() = Identifiable.IdentifiableChecks.isValid(this)
    /**
     * Maps the account's remoteId to userId and keeps its localId, so the profile and the account
     * share one identity.
     */
    constructor(blOccupantProfile: OccupantAccount) : this(
        blOccupantProfile.localId,
        blOccupantProfile.remoteId,
        blOccupantProfile.isServicesWaiverConfirmed

    )
}

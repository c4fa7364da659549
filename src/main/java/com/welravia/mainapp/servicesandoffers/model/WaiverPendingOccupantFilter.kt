/*
 * Accepts an occupant only when its waiver is confirmed and it is neither owner nor active.
 */
package com.welravia.mainapp.servicesandoffers.model

internal object WaiverPendingOccupantFilter : (OccupantAccount) -> Boolean {
    override fun invoke(occupantAccount: OccupantAccount): Boolean =
        occupantAccount.isServicesWaiverConfirmed && !occupantAccount.isOwner && !occupantAccount.isActive
}

package com.welravia.mainapp.servicesandoffers.model

/**
 * True only for accounts whose waiver is confirmed and that are neither owner nor remembered.
 */
private object WaiverPendingOccupantFilter : (OccupantAccount) -> Boolean {
    override fun invoke(occupantAccount: OccupantAccount): Boolean =
        occupantAccount.isWaiverConfirmed && !occupantAccount.isOwnerValue && !occupantAccount.isRemembered
}

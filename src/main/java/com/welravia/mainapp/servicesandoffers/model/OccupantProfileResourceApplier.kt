/*
 * When the resource holds data, copies the server's remoteId and waiver confirmation onto the
 * local occupant and clears isOwner, so OccupantProfileCreatedQuery stops selecting it; null data
 * changes nothing.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Resource2
import io.realm.Realm

internal object OccupantProfileResourceApplier : (OccupantAccount, Resource2<OccupantAccount>, Realm) -> Unit {
    override fun invoke(occupant: OccupantAccount, resource: Resource2<OccupantAccount>, realm: Realm) {
        resource.data?.let { result ->
            occupant.isOwner = false
            occupant.remoteId = result.remoteId
            occupant.isServicesWaiverConfirmed = result.isServicesWaiverConfirmed
        }
    }
}

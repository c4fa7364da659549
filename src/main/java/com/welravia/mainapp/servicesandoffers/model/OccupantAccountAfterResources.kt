/*
 * Discards the occupant resource list it receives and switches the chain to the repository's
 * getMyOccupantProfile result.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Resource2
import io.reactivex.SingleSource

internal object OccupantAccountAfterResources : (List<Resource2<OccupantAccount>>) -> SingleSource<out OccupantAccount> {
    override fun invoke(resources: List<Resource2<OccupantAccount>>): SingleSource<out OccupantAccount> =
        ServicesAndOffersRepository.getMyOccupantProfile()
}

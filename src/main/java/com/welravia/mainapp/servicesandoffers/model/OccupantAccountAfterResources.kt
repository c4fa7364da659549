package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Resource2
import clay.callbacks.q_2

/**
 * The incoming list is ignored, and the result comes from getMyOccupantProfile instead.
 */
private object OccupantAccountAfterResources : (List<Resource2<OccupantAccount>>) -> q_2<out OccupantAccount> {
    override fun invoke(resources: List<Resource2<OccupantAccount>>): q_2<out OccupantAccount> =
        ServicesAndOffersRepository.instance.getMyOccupantProfile()
}

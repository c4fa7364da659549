/*
 * Ignores the saved occupant resources it receives and continues the chain with the repository's
 * occupant profile sync, whose list result is passed on.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.Resource2
import io.reactivex.SingleSource

internal object AfterOccupantResourcesSaved : (List<Resource2<OccupantAccount>>) -> SingleSource<out List<Resource2<OccupantAccount>>> {
    override fun invoke(resources: List<Resource2<OccupantAccount>>): SingleSource<out List<Resource2<OccupantAccount>>> =
        ServicesAndOffersRepository.syncOccupantProfiles()
}

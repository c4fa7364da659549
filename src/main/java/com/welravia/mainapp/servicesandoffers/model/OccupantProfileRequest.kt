package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.network.BLClient
import io.reactivex.Single

/**
 * Posts one occupant account to createServicesOccupantProfile through the shared BLClient instance;
 * nothing local changes here.
 */
internal object OccupantProfileRequest : (OccupantAccount) -> Single<OccupantAccount> {
    override fun invoke(occupant: OccupantAccount): Single<OccupantAccount> =
        BLClient.apiService.createServicesOccupantProfile(occupant)
}

package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.network.BLClient
import clay.callbacks.n_2

/**
 * Posts one occupant account to createOccupantProfile through the shared BLClient instance;
 * nothing local changes here.
 */
private object OccupantProfileRequest : (OccupantAccount) -> n_2<OccupantAccount> {
    override fun invoke(occupant: OccupantAccount): n_2<OccupantAccount> =
        BLClient.instance.apiService.createOccupantProfile(occupant)
}

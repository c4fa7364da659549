package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.network.BLClient
import clay.callbacks.n_2

/**
 * Given an OccupantAccount object, updates that object remotely using the BLClient.
 */
internal object OccupantProfileUpdater : (OccupantAccount) -> n_2<OccupantAccount> {

    override fun invoke(occupantProfile: OccupantAccount): n_2<OccupantAccount> {
        // The trailing lambda returns the same occupantProfile instance that was passed in,
        // whatever the API call itself produced.
        return BLClient.apiService
                .updateOccupantProfile(occupantProfile.fallback, occupantProfile)
                .t { occupantProfile }
    }

}

package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.network.BLClient
import io.reactivex.Single

/**
 * Given an OccupantAccount object, updates that object remotely using the BLClient.
 */
internal object OccupantProfileUpdater : (OccupantAccount) -> Single<OccupantAccount> {

    override fun invoke(occupantProfile: OccupantAccount): Single<OccupantAccount> {
        // The trailing lambda returns the same occupantProfile instance that was passed in,
        // whatever the API call itself produced.
        return BLClient.apiService
                .patchServicesOccupantProfile(occupantProfile.remoteId.orEmpty(), occupantProfile)
                .map { occupantProfile }
    }

}

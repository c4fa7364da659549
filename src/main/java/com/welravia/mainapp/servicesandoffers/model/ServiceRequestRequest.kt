/*
 * Sends one service request to createServiceRequest on the shared BLClient API service, returning
 * the server's copy as a Single.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.network.BLClient
import io.reactivex.Single

internal object ServiceRequestRequest : (ServiceRequestRealm) -> Single<ServiceRequestRealm> {
    override fun invoke(request: ServiceRequestRealm): Single<ServiceRequestRealm> =
        BLClient.apiService.createServiceRequest(request)
}

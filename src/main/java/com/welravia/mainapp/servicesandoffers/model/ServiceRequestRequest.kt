package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.network.BLClient
import io.reactivex.Single

/**
 * Posts one service request to createServiceRequest; the local row is not changed here.
 */
private object ServiceRequestRequest : (ServiceRequestRealm) -> Single<ServiceRequestRealm> {
    override fun invoke(request: ServiceRequestRealm): Single<ServiceRequestRealm> =
        BLClient.instance.apiService.createServiceRequest(request)
}

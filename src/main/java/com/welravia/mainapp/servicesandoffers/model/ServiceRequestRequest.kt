package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.network.BLClient
import clay.callbacks.n_2

/**
 * Posts one service request to createServiceRequest; the local row is not changed here.
 */
private object ServiceRequestRequest : (ServiceRequestRealm) -> n_2<ServiceRequestRealm> {
    override fun invoke(request: ServiceRequestRealm): n_2<ServiceRequestRealm> =
        BLClient.instance.apiService.createServiceRequest(request)
}

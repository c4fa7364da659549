package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.network.BLClient
import clay.callbacks.n_2

/**
 * Posts one note to createServiceRequestNote through the shared BLClient instance.
 */
private object ServiceRequestNoteRequest : (ServiceRequestNote2) -> n_2<ServiceRequestNote2> {
    override fun invoke(note: ServiceRequestNote2): n_2<ServiceRequestNote2> =
        BLClient.instance.apiService.createServiceRequestNote(note)
}

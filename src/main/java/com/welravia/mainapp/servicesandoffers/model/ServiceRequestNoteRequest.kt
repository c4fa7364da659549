/*
 * Sends one service request note to createServiceRequestNote on the shared BLClient API service
 * and returns the server's note as a Single.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.network.BLClient
import io.reactivex.Single

internal object ServiceRequestNoteRequest : (ServiceRequestNote2) -> Single<ServiceRequestNote2> {
    override fun invoke(note: ServiceRequestNote2): Single<ServiceRequestNote2> =
        BLClient.apiService.createServiceRequestNote(note)
}

/*
 * Posts one maintenance action to the server endpoint and emits the action the server returns as a
 * Single.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

internal object RequestWorkPostCall : Function1<MaintenanceRequestWork, Single<MaintenanceRequestWork>> {

    override fun invoke(action: MaintenanceRequestWork): Single<MaintenanceRequestWork> {
        return BLClientOld.apiService.postMaintenanceAction(action)
    }
}

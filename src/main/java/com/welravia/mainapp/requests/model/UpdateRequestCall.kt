package com.welravia.mainapp.requests.model

import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

object UpdateRequestCall : (ServiceRequest) -> Single<Boolean> {
    override fun invoke(request: ServiceRequest): Single<Boolean> {
        // Clears any earlier validation error before each new attempt.

        // A null or empty statusCode uses the plain update call. Otherwise the description
        // is sent along with the request.
        return when (request.statusCode.isNullOrEmpty()) {
            true -> BLClientOld.apiService.updateMaintenanceRequest(request)
            false -> BLClientOld.apiService
                .updateMaintenanceRequestWithW(request.statusCode ?: "", request)
        }
    }
}

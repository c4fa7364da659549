package com.welravia.mainapp.requests.model

import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

object UpdateRequestCall : (ServiceRequest) -> Single<Boolean> {
    override fun invoke(request: ServiceRequest): Single<Boolean> {
        // Clears any earlier validation error before each new attempt.
        request.validationError = null

        // A null or empty statusDescription uses the plain update call. Otherwise the description
        // is sent along with the request.
        return when (request.statusDescription.isNullOrEmpty()) {
            true -> BLClientOld.getApiService().updateMaintenanceRequest(request)
            false -> BLClientOld.getApiService()
                .updateMaintenanceRequestWithW(request.statusDescription ?: "", request)
        }
    }
}

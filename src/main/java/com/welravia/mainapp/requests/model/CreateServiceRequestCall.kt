/*
 * Builds the call that creates a service request: it first inlines local photo files as raw data,
 * then picks an endpoint by the request's status code.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

internal object CreateServiceRequestCall : Function1<ServiceRequest, Single<String>> {

    override fun invoke(request: ServiceRequest): Single<String> {

        // Local image files are sent as raw data, so the path is replaced by the converted content
        val images = request.attachments
        if (null != images) {
            for (photo in images) {
                val imagePath = photo.imageUrl
                // A photo with no imageUrl is sent as it is.
                if (null != imagePath) {
                    photo.rawData = ImageUtils.convertImageToIntArray(imagePath)
                    photo.imageUrl = null
                }
            }
        }

        var status = request.statusCode
        // A null or empty status uses the plain endpoint; any other value is passed to the
        // variant.
        if (status.isNullOrEmpty()) {
            return BLClientOld.apiService.createMaintenanceRequest(request)
        } else {
            return BLClientOld.apiService.createMaintenanceRequestWithW(request.statusCode ?: "", request)
        }
    }
}

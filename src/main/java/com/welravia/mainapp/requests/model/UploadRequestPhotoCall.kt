/*
 * Uploads a photo as an attachment under its uploadPath, first swapping any local image path for
 * the file's converted data.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

internal object UploadRequestPhotoCall : Function1<RequestPhoto, Single<String>> {

    override fun invoke(ph: RequestPhoto): Single<String> {
        val url = ph.imageUrl
        if (null != url) {
            ph.rawData = ImageUtils.convertImageToIntArray(url)
            ph.imageUrl = null
        }

        // A missing uploadPath is sent as an empty string.
        val requestUuid = ph.uploadPath ?: ""
        return BLClientOld.apiService.uploadMaintenanceAttachment(requestUuid, ph)
    }
}

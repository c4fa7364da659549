package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

private object UploadRequestPhotoCall : Function1<RequestPhoto, Single<String>> {

    override fun invoke(ph: RequestPhoto): Single<String> {
        val url = ph.getImageUrl()
        if (null != url) {
            // The file is sent as raw data; clearing the url stops it being converted twice.
            ph.setRawData(ImageUtils.convertImageToIntArray(url))
            ph.setImageUrl(null)
        }

        // A photo with no upload path is sent with an empty request id.
        val requestUuid = ph.getUploadPath() ?: ""
        return BLClientOld.getApiService().uploadMaintenanceAttachment(requestUuid, ph)
    }
}

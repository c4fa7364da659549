package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.networkold.BLClientOld
import clay.callbacks.n_2

private object UploadRequestPhotoCall : Function1<RequestPhoto, n_2<String>> {

    override fun invoke(ph: RequestPhoto): n_2<String> {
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

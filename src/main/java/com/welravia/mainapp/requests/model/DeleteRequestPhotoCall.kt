package com.welravia.mainapp.requests.model

import com.welravia.mainapp.networkold.BLClientOld
import clay.callbacks.n_2

private object DeleteRequestPhotoCall : Function1<RequestPhoto, n_2<Boolean>> {

    override fun invoke(ph: RequestPhoto): n_2<Boolean> {
        // Deletion goes through the update endpoint; a missing upload path becomes an empty id.
        val requestUuid = ph.getUploadPath() ?: ""
        return BLClientOld.getApiService().updateMaintenanceAttachment(requestUuid, ph)
    }
}

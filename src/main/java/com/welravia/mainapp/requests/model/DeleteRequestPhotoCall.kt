package com.welravia.mainapp.requests.model

import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

private object DeleteRequestPhotoCall : Function1<RequestPhoto, Single<Boolean>> {

    override fun invoke(ph: RequestPhoto): Single<Boolean> {
        // Deletion goes through the update endpoint; a missing upload path becomes an empty id.
        val requestUuid = ph.getUploadPath() ?: ""
        return BLClientOld.getApiService().updateMaintenanceAttachment(requestUuid, ph)
    }
}

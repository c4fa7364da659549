/*
 * Sends a photo to the attachment update endpoint keyed by its uploadPath, empty when null, and
 * emits the Boolean reply.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

internal object DeleteRequestPhotoCall : Function1<RequestPhoto, Single<Boolean>> {

    override fun invoke(ph: RequestPhoto): Single<Boolean> {
        val requestUuid = ph.uploadPath ?: ""
        return BLClientOld.apiService.updateMaintenanceAttachment(requestUuid, ph)
    }
}

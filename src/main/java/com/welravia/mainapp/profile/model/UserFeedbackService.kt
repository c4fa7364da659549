/*
 * Sends user feedback through the old API client, emitting the boolean result once.
 */
package com.welravia.mainapp.profile.model

import com.welravia.mainapp.networkold.BLClientOld
import io.reactivex.Single

object UserFeedbackService {

    fun sendFeedback(userFeedback: FeedbackRequest): Single<Boolean> {
        return BLClientOld.apiService.postFeedback(userFeedback)

    }
}

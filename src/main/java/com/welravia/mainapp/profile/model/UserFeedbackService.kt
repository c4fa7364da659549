package com.welravia.mainapp.profile.model

import com.welravia.mainapp.networkold.BLClientOld
import clay.callbacks.n_2

object UserFeedbackService {

    /**
     * Passes the request straight to the API service with no local checks.
     */
    fun sendFeedback(userFeedback: FeedbackRequest): n_2<Boolean> {
        return BLClientOld.apiService.sendUserFeedback(userFeedback)

    }
}

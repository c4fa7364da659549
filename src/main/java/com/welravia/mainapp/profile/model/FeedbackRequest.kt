/*
 * Carries a feedback submission as a Gson body and, as an ErrorEventHandler, copies the same
 * fields onto a Sentry event as extras.
 */
package com.welravia.mainapp.profile.model

import com.welravia.mainapp.core.model.ErrorEventHandler
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.sentry.event.EventBuilder

/**
 * RecipientEmail is kept out of the JSON only when the Gson instance honours Expose annotations.
 */
open class FeedbackRequest(
        @SerializedName("Comment")
        private val comment: String? = null,
        @SerializedName("FeedbackEmail")
        private val feedbackEmail: String? = null,
        @SerializedName("DevicePlatform")
        private val devicePlatform: String? = null,
        @Expose(serialize = false)
        @SerializedName("RecipientEmail")
        private val recipientEmail: String? = null
):
        ErrorEventHandler {

    /**
     * All four fields are attached, including the recipient email; null fields are passed as they
     * are.
     */
    override fun handleEvent(eventBuilder: EventBuilder) {
        eventBuilder.withExtra("Comment", comment)
                .withExtra("FeedbackEmail", feedbackEmail)
                .withExtra("DevicePlatform", devicePlatform)
                .withExtra("RecipientEmail", recipientEmail)
    }
}

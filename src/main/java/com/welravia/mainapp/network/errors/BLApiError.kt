/*
 * Holds an error body from the backend that Gson fills from the named JSON keys, and serves it two
 * ways: as a user-facing message through LocalizedThrowable and as extra fields added to a Sentry
 * event through ErrorEventHandler.
 */
package com.welravia.mainapp.network.errors

import apierror.ServerInternalError
import com.welravia.authorization.LocalizedThrowable
import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import io.sentry.event.EventBuilder
import com.google.gson.annotations.SerializedName

data class BLApiError(
    @field:SerializedName("statusCode") private val statusCode: Int? = null,
    @field:SerializedName("message") private val errorMessage: String? = null,
    @field:SerializedName("error") private val error: ServerInternalError? = null,
    @field:SerializedName("title") private val title: String? = null,
    @field:SerializedName("detail") val detail: String? = null
) : LocalizedThrowable(), ErrorEventHandler {
    /**
     * Uses the first non-null value among the nested error's message, the top-level message, and a
     * localized fallback string; title and detail are never used here.
     */
    override val localizedErrorMessage: String
        get() = error?.message
            ?: errorMessage
            ?: getStringResource(R.string.error_unknown)

    override fun handleEvent(eventBuilder: EventBuilder) {
        eventBuilder.withExtra("ApiError.StatusCode", statusCode).withExtra("ApiError.Message", errorMessage)
            .withExtra("ApiError.ServerInternalError.Message", error?.message)
            .withExtra("ApiError.ServerInternalError.Code", error?.code)
    }
}

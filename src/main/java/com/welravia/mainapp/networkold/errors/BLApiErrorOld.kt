/*
 * Models the error body of the legacy API, filled by Gson through the SerializedName keys, so one
 * object can be thrown, shown to the user and reported to Sentry. Its setters are private, so its
 * values come only from deserialization.
 */
package com.welravia.mainapp.networkold.errors

import com.welravia.authorization.LocalizedThrowable
import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import io.sentry.event.EventBuilder
import j4.ServerError
import com.google.gson.annotations.SerializedName

class BLApiErrorOld : LocalizedThrowable(), ErrorEventHandler {

    @SerializedName("displayErrorToEndUser")
    private var displayErrorToEndUser: Boolean = false

    @SerializedName("displayNotifyUsButton")
    private var displayNotifyUsButton: Boolean = false

    // API ERROR Code
    @SerializedName("errorCode")
    var errorCode: Int? = null
        private set

    // the error description
    @SerializedName("errorMessage")
    var errorMessage: String? = null
        private set

    // the title of the error message
    @SerializedName("errorTitle")
    var errorTitle: String? = null
        private set

    @SerializedName("Error")
    var error: ServerError? = null
        private set

    override val localizedErrorMessage: String
        get() {
            // Falls back to the localized unknown-error text when the server sent no errorMessage,
            // so callers always get a non-null string.
            return errorMessage ?: getStringResource(R.string.error_unknown)
        }

    /**
     * Equality covers all six fields, including the nested ServerError, rather than the identity
     * or stack of the throwable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BLApiErrorOld) return false

        if (displayErrorToEndUser != other.displayErrorToEndUser) return false
        if (displayNotifyUsButton != other.displayNotifyUsButton) return false
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (errorTitle != other.errorTitle) return false
        if (error != other.error) return false

        return true
    }

    /**
     * Mixes the five scalar fields with the usual 31 multiplier; leaving error out still keeps the
     * equals contract, because objects that are equal also match on these five fields.
     */
    override fun hashCode(): Int {
        var result = if (displayErrorToEndUser) 1 else 0
        result = 31 * result + (if (displayNotifyUsButton) 1 else 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (errorTitle?.hashCode() ?: 0)
        // the error field is left out of the hash
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "BLApiErrorOld(displayErrorToEndUser=$displayErrorToEndUser, displayNotifyUsButton=$displayNotifyUsButton, errorCode=$errorCode, errorMessage=$errorMessage, errorTitle=$errorTitle, error=$error)"
    }

    /**
     * Copies the parsed fields onto the Sentry event as extras under ApiError.* keys, so a report
     * carries the server's code and message next to the stack trace.
     */
    override fun handleEvent(eventBuilder: EventBuilder) {
        eventBuilder.withExtra("ApiError.DisplayErrorToEndUser", displayErrorToEndUser)
            .withExtra("ApiError.DisplayNotifyUsButton", displayNotifyUsButton)
            .withExtra("ApiError.ErrorCode", errorCode)
            .withExtra("ApiError.ErrorMessage", errorMessage)
            .withExtra("ApiError.ErrorTitle", errorTitle)
            .withExtra("ApiError.ServerInternalError.Type", null)
            .withExtra("ApiError.ServerInternalError.Message", null)
    }
}

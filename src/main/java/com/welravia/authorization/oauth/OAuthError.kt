/*
 * Parses the token endpoint's error body into a throwable whose user-facing text prefers the
 * description over the bare error code.
 */
package com.welravia.authorization.oauth

import com.welravia.authorization.LocalizedThrowable
import com.google.gson.annotations.SerializedName

/**
 * The error body of the token endpoint, e.g. {"error":"invalid_grant","error_description":"..."}.
 */
class OAuthError(
    @SerializedName("error") val error: String? = null,
    @SerializedName("error_description") val errorDescription: String? = null
) : LocalizedThrowable() {
    val errorType: String?
        get() = error

    /**
     * Falls back to the error code when no description arrived; it is null when both are absent.
     */
    override val localizedErrorMessage: String?
        get() = errorDescription ?: error

    enum class ErrorType(val value: String) {
        /**
         * Its code equals the raw error value, so it can be compared with errorType.
         */
        INVALID_GRANT("invalid_grant");

        val code: String
            get() = value
    }
}

/*
 * Wraps a Salto error response as a throwable, reading the capitalized ErrorCode and Message JSON
 * keys.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.authorization.LocalizedThrowable
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import com.google.gson.annotations.SerializedName

data class SaltoError(
        @SerializedName("ErrorCode")
        var errorCode: String? = null,
        @SerializedName("Message")
        var errorMessage: String? = null
) : LocalizedThrowable() {
    /**
     * Falls back to the generic unknown-error string resource when no message was parsed.
     */
    override val localizedErrorMessage get() = errorMessage ?: getStringResource(R.string.error_unknown)
}

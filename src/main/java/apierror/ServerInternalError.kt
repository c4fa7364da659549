package apierror

import com.google.gson.annotations.SerializedName

/** The "error" object of the new API's error body: {"message": ..., "code": ...}. */
data class ServerInternalError(
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: String? = null
)

package j4

import com.google.gson.annotations.SerializedName

/** The internal server error the legacy web service puts in an error body ("Error"). */
data class ServerError(
    @SerializedName("Type") val type: String? = null,
    @SerializedName("Message") val message: String? = null
)

/*
 * Request body that sends a reservation's new time range, description and attached blob ids under
 * the JSON keys shown.
 */
package com.welravia.mainapp.amenity.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AmenityReservationUpdate(
    @SerializedName("id")
    private val id: String?,

    @SerializedName("startDateTime")
    private val startDateTime: Date,

    @SerializedName("endDateTime")
    private val endDateTime: Date,

    @SerializedName("description")
    private var description: String?,

    @SerializedName("blobIds")
    private var blobIds: List<String>?
) {
    /**
     * Shows every field, including a null id, description or blobIds, as the text null.
     */
    override fun toString(): String =
        "BLAmenityReservationUpdate(id=" + id + ", startDateTime=" + startDateTime + ", endDateTime=" + endDateTime +
            ", description=" + description + ", blobIds=" + blobIds + ")"
}

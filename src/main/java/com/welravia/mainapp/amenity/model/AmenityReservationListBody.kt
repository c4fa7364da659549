/*
 * Request body carrying the fromDateTime and toDateTime bounds of a reservation list query.
 */
package com.welravia.mainapp.amenity.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AmenityReservationListBody(
    @SerializedName("fromDateTime")
    private val fromDateTime: Date,
    @SerializedName("toDateTime")
    private val toDate: Date
) {
    /**
     * Prints the toDateTime value under its property name toDate.
     */
    override fun toString(): String =
        "BLAmenityReservationListBody(fromDateTime=" + fromDateTime + ", toDate=" + toDate + ")"
}

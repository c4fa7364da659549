/*
 * Carries an amenity id and a date range that Gson serializes under the keys amenityId,
 * fromDateTime and toDateTime, with the Date format set by the Gson configuration.
 */
package com.welravia.mainapp.amenity.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AmenityAvailabilityBody(
    @SerializedName("amenityId")
    val amenityId: String,

    @SerializedName("fromDateTime")
    val fromDateTime: Date,

    @SerializedName("toDateTime")
    val toDateTime: Date
) {

    /**
     * Overrides the data class default so the printed prefix differs from the class name.
     */
    override fun toString(): String {
        return "BLAmenityAvailabilityBody(amenityId=$amenityId, fromDateTime=$fromDateTime, toDateTime=$toDateTime)"
    }
}

package com.welravia.mainapp.amenity.model

import com.google.gson.annotations.SerializedName

/**
 * One day of an amenity's availability as the server sends it: the day ("yyyy-MM-dd") and its start times.
 */
data class BlAmenityAvailabilities(
    @SerializedName("date")
    val date: String,

    @SerializedName("timeSlots")
    val timeSlots: List<AmenityDurations>
)

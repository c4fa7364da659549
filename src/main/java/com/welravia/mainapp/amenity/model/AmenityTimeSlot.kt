/*
 * Pairs a start time string with its allowed durations in minutes, both taken as returned by the
 * AmenityDurations getters.
 */
package com.welravia.mainapp.amenity.model

data class AmenityTimeSlot(
    val startTime: String,
    val durationsInMinutes: List<Int>
) {

    constructor(blAmenityDurations: AmenityDurations): this(
        startTime = blAmenityDurations.getStartTime(),
        durationsInMinutes = blAmenityDurations.getDurationsInMinutes()
    )
}

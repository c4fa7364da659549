/*
 * Pairs a date string with its time slots, built from a BlAmenityAvailabilities by wrapping each
 * of its slots in AmenityTimeSlot.
 */
package com.welravia.mainapp.amenity.model

data class AmenityAvailabilities(
    var date: String,
    var timeSlotList: List<AmenityTimeSlot>
) {
    constructor(blAmenityAvailabilities: BlAmenityAvailabilities) : this(
        blAmenityAvailabilities.date,
        blAmenityAvailabilities.timeSlots.map {
            AmenityTimeSlot(it)
        }
    )
}

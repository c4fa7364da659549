/*
 * Bundles the fixed values used to fill an amenity reservation form, including the first pickable
 * day, multiday limits and the optional check-in and check-out dates.
 */
package com.welravia.mainapp.amenity.model

import java.util.Date

data class AmenityReservationForm(
    val name: String?,
    val imageUrl: String?,
    val instructions: String?,
    val dayPickerStartDay: Date,
    val reservationDetails: String?,
    val isMultiday: Boolean,
    val maxDaysPerReservation: Int?,
    val checkInOutDates: Pair<Long?, Long?>?,
    val checkInTime: String?,
    val checkOutTime: String?,
)

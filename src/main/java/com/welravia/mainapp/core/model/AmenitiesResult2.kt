/*
 * Carries an optional list of amenity calendar events, plus LoadResult's success flag and error,
 * from a load to its caller.
 */
package com.welravia.mainapp.core.model

import com.welravia.mainapp.amenity.model.AmenityCalendarEvent

class AmenitiesResult2 internal constructor(
    val amenities: List<AmenityCalendarEvent>? = null,
    successful: Boolean = true,
    error: Throwable? = null
) : LoadResult(successful, error) {
}

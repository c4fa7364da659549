package com.welravia.mainapp.core.model

import com.welravia.mainapp.amenity.model.Amenity3

/**
 * Result from the amenities query
 *
 * @property amenities List of amenities given to the result model.
 */
class AmenitiesResult(
    val amenities: List<Amenity3>? = null,
    successful: Boolean = true,
    error: Throwable? = null
) : LoadResult(successful, error)

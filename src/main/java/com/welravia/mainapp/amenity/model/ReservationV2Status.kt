/*
 * Maps numeric status codes to reservation states with the same texts and colors as
 * ReservationStatus.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R

/**
 * UNKNOWN carries null for both text and color.
 */
enum class ReservationV2Status(val text: String?, val color: Int?) {
    REQUESTED(getStringResource(R.string.amenity_reservations_status_requested), R.color.amenity_status_requested),
    APPROVED(getStringResource(R.string.amenity_reservations_status_approved), R.color.amenity_status_approved),
    DECLINED(getStringResource(R.string.amenity_reservations_status_declined), R.color.amenity_status_declined),
    CANCELED(getStringResource(R.string.amenity_reservations_status_canceled), R.color.amenity_status_canceled),
    UNKNOWN(null, null);

    companion object {
        /**
         * Codes 1 to 4 map to requested, approved, declined and canceled; null, 0, 5 or any other
         * code gives UNKNOWN.
         */
        fun fromCode(status: Int?): ReservationV2Status {
            return when (status) {
                1 -> REQUESTED
                4 -> CANCELED
                3 -> DECLINED
                2 -> APPROVED
                else -> UNKNOWN
            }
        }
    }
}

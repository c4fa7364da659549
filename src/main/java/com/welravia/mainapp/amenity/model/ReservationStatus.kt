/*
 * Maps status strings to reservation states, each carrying a display text and a color resource.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R

/**
 * Texts are resolved through getStringResource once, when the enum constants are first created;
 * UNKNOWN has neither text nor color.
 */
enum class ReservationStatus(val text: String?, val color: Int?) {
    REQUESTED(getStringResource(R.string.amenity_reservations_status_requested), R.color.amenity_status_requested),
    APPROVED(getStringResource(R.string.amenity_reservations_status_approved), R.color.amenity_status_approved),
    DECLINED(getStringResource(R.string.amenity_reservations_status_declined), R.color.amenity_status_declined),
    CANCELED(getStringResource(R.string.amenity_reservations_status_canceled), R.color.amenity_status_canceled),
    UNKNOWN(null, null);

    companion object {
        /**
         * Matching is case-sensitive; null or any other string, such as "requested", gives
         * UNKNOWN.
         */
        fun fromString(status: String?): ReservationStatus {
            return when (status) {
                "Requested" -> REQUESTED
                "Canceled" -> CANCELED
                "Declined" -> DECLINED
                "Approved" -> APPROVED
                else -> UNKNOWN
            }
        }
    }
}

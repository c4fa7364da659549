package com.welravia.mainapp.amenity.model

/**
 * The kind of a reservation's log entry. Enum constants are single shared instances, so each entry's
 * texts stay on its AmenityReservationLog.
 */
enum class AmenityLogType {
    SUBMITTED,
    CANCELED,
    APPROVED,
    DECLINED,
    UNKNOWN;

    companion object {
        fun create(
            type: String?
        ): AmenityLogType {
            // Matching is exact and case-sensitive. Null or any other type string gives UNKNOWN.
            return when(type) {
                "NewRequest" -> SUBMITTED
                "Canceled" -> CANCELED
                "Declined" -> DECLINED
                "Approved" -> APPROVED
                else -> UNKNOWN
            }
        }
    }
}

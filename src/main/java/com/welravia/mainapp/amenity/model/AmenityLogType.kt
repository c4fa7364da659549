package com.welravia.mainapp.amenity.model

/**
 * Enum constants are single shared instances, so these fields hold whatever the latest create call
 * set, for every reference to the same constant.
 */
enum class AmenityLogType {
    SUBMITTED,
    CANCELED,
    APPROVED,
    DECLINED,
    UNKNOWN;

    var description: String? = null
    var categoryTitle: String? = null
    var categoryColor: String? = null

    companion object {
        fun create(
            type: String?,
            description: String?,
            categoryTitle: String?,
            categoryColor: String?
        ): AmenityLogType {
            // Matching is exact and case-sensitive. Null or any other type string gives UNKNOWN.
            return when(type) {
                "NewRequest" -> SUBMITTED
                "Canceled" -> CANCELED
                "Declined" -> DECLINED
                "Approved" -> APPROVED
                else -> UNKNOWN
            }.apply {
                this.description = description
                this.categoryTitle = categoryTitle
                this.categoryColor = categoryColor
            }
        }
    }
}

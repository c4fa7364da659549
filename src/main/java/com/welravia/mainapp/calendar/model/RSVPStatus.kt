package com.welravia.mainapp.calendar.model

/**
 * @property id an ID used locally to identify an RSVP status.
 * @param status the status text
 */
enum class RSVPStatus(
    val id: Int,
    val status: String) {

    NotSet(1, "Inactive"),
    Maybe(2, "Maybe"),
    Yes(3, "Yes"),
    No(4, "No")
    ;

    companion object {
        /**
         * A null or unknown id, or unknown status text, falls back to NotSet. NotSet's text is
         * "Inactive", so fromStatus("Inactive") also gives NotSet.
         */
        fun fromId(id: Int?) = values().find { it.id == id } ?: NotSet
        fun fromStatus(status: String) = values().find { it.status == status } ?: NotSet
    }
}

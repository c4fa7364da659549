/*
 * Lists how often notifications are delivered, each member keyed by a string id matching its name.
 */
package com.welravia.mainapp.profile.model

enum class NotificationDeliveryFrequency(val id: String) {

    None("None"),
    DailyMorningDigest("DailyMorningDigest"),
    AsItOccurs("AsItOccurs");

    companion object {
        /**
         * Any id that matches no member, including null, maps to None; for example "Weekly" gives
         * None.
         */
        fun fromId(id: String?): NotificationDeliveryFrequency {
            return when(id) {
                DailyMorningDigest.id -> DailyMorningDigest
                AsItOccurs.id -> AsItOccurs
                else -> None
            }
        }
    }
}

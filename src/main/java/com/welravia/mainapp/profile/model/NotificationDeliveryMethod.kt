/*
 * Lists the channels a notification can be delivered through, each keyed by a string id matching
 * its name.
 */
package com.welravia.mainapp.profile.model

enum class NotificationDeliveryMethod(val id: String) {

    None("None"),
    Email("Email"),
    Sms("Sms"),
    VoiceMessage("VoiceMessage");

    companion object {
        /**
         * Unmatched ids and null fall back to None; for example "Push" gives None.
         */
        fun fromId(id: String?): NotificationDeliveryMethod {
            return when(id) {
                Email.id -> Email
                Sms.id -> Sms
                VoiceMessage.id -> VoiceMessage
                else -> None
            }
        }
    }
}

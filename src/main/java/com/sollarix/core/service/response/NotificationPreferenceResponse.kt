package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the NotificationPreference entity). */
data class NotificationPreferenceResponse(
    val id: Long,
    val residentId: Long,
    val notifyType: String,
    val email: Boolean,
    val push: Boolean
)

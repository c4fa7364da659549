package com.sollarix.core.service.response

/** JSON body of the smart-home cloud (fields as the Notification entity). */
data class NotificationResponse(
    val id: Long,
    val read: Boolean,
    val title: String,
    val body: String,
    val sentAt: String,
    val category: String
)

package com.sollarix.core.model.notification

/** Values of the Device/notification columns as the server sends them. */
enum class NotificationCategory(val notificationCategoryString: String) {
    GENERAL("general"),
    UNKNOWN("unknown")
}

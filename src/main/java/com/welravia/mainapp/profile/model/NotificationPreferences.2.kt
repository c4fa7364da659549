package com.welravia.mainapp.profile.model

/**
 * Every part defaults to null, so any section may be absent.
 */
data class NotificationPreferences(
        val notificationSettings: NotificationSettings? = null,
        val notificationsFromManagement: List<NotificationPreference>? = null,
        val notificationsFromResidents: List<NotificationPreference>? = null
)

/*
 * Notification history, unread count and preferences. Most deletes and read marks come in pairs:
 * one returns LiveData wrapped in Resource for observing, and an Async twin returns nothing.
 */
package com.sollarix.core.repository.notification

import androidx.lifecycle.LiveData
import com.sollarix.core.livedata.api.Resource
import com.sollarix.core.model.notification.Notification
import com.sollarix.core.model.notification.NotificationPreference

/** Notification history and preferences. */
interface NotificationRepository {
    fun deleteNotification(notificationId: Long): LiveData<Resource<Boolean>>
    /**
     * Async twin of deleteNotification; it returns nothing, so no result reaches the caller
     * through it.
     */
    fun deleteNotificationAsync(notificationId: Long)
    fun deleteNotifications(notificationIdList: List<Long>): LiveData<Resource<Boolean>>
    fun deleteNotificationsAsync(notificationIdList: List<Long>)
    fun getNotificationHistory(): LiveData<Resource<List<Notification>>>
    fun getNotificationPreferences(): LiveData<Resource<List<NotificationPreference>>>
    fun getUnreadNotificationCount(): LiveData<Resource<Int>>
    fun markNotificationRead(notificationId: Long): LiveData<Resource<Boolean>>
    /**
     * The batch form takes a list of ids; only the batch form has an Async twin.
     */
    fun markNotificationsRead(notificationIdList: List<Long>): LiveData<Resource<Boolean>>
    fun markNotificationsReadAsync(notificationIdList: List<Long>)
    /**
     * Preferences can be updated only in Async form, so an update gives no result to observe.
     */
    fun updateNotificationPreferencesAsync(notificationPreferences: List<NotificationPreference>)
}

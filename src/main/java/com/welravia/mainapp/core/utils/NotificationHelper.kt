/*
 * Wraps a Context to post notifications on a single "default" channel and to group them under one
 * generic key with an inbox-style summary. The constructor creates the channel on API 26 and up,
 * and createNotification returns builders for that channel. showNotification posts them, and
 * showGroupSummary, called after posting, adds a summary once two or more notifications of the
 * group are showing.
 */
package com.welravia.mainapp.core.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import androidx.core.app.NotificationCompat
import com.welravia.src.R

class NotificationHelper(context: Context) : ContextWrapper(context) {

    private val manager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    init {
        // Creating a channel whose id already exists only updates its name, so each new helper
        // instance can run this.
        if (SdkVersions.isAtLeastApi26()) {
            createDefaultChannel()
        }
    }

    private fun createDefaultChannel() {
        val channel = NotificationChannel(
            "default",
            getString(R.string.push_notifications_title),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            lightColor = getColor(R.color.accent_color)
        }
        manager.createNotificationChannel(channel)
    }

    private fun createSummary(
        groupKey: String?,
        channelId: String
    ): NotificationCompat.Builder {
        val inbox = NotificationCompat.InboxStyle()

        // active notifications of the group, without earlier summaries
        val groupNotifications = manager.activeNotifications
            .filter {
                // A null groupKey also matches notifications posted without a group. The bitwise
                // test is zero only when FLAG_GROUP_SUMMARY is unset.
                it.notification.group == groupKey &&
                        (it.notification.flags and Notification.FLAG_GROUP_SUMMARY) == 0
            }
            .toMutableList()

        groupNotifications.forEach {
            inbox.addLine(it.notification.extras.getCharSequence(Notification.EXTRA_TEXT))
        }

        return NotificationCompat.Builder(this, channelId)
            .setContentTitle(getString(com.davy.ndk_sc.R.string.app_name))
            .setContentText(getString(R.string.push_notifications_group_text, groupNotifications.size))
            .setStyle(inbox)
            .setSmallIcon(statusBarIcon)
            .setAutoCancel(true)
            .setGroup(groupKey)
            .setGroupSummary(true)
            .apply {
                if (SdkVersions.isAtLeastApi26()) {
                    setColor(getColor(R.color.accent_color))
                }
            }
    }

    private val statusBarIcon get() = R.drawable.status_bar

    fun cancelAllNotifications() {
        manager.cancelAll()
    }

    /**
     * bigText defaults to text, so the expanded view repeats the short text unless a caller passes
     * something else.
     */
    fun createNotification(
        title: String? = null,
        text: String? = null,
        bigText: String? = text
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(applicationContext, "default")
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
            .setGroup("com.welravia.mainapp.GENERIC")
            .setSmallIcon(statusBarIcon)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .apply {
                if (SdkVersions.isAtLeastApi26()) {
                    setColor(getColor(R.color.accent_color))
                }
            }
    }

    fun showNotification(id: Int, notification: NotificationCompat.Builder): Unit =
        manager.notify(id, notification.build())

    fun showGroupSummary(intent: PendingIntent?) {
        // Only the generic group is checked, and a summary appears once at least two of its
        // notifications are active.
        val groupNotifications = manager.activeNotifications
            .filter { it.notification.group == "com.welravia.mainapp.GENERIC" }
            .toMutableList()

        if (groupNotifications.size > 1) {
            val summary = createSummary("com.welravia.mainapp.GENERIC", "default")
                .setContentIntent(intent)
            // The fixed id 100 makes each call replace the previous summary instead of stacking
            // new ones.
            showNotification(100, summary)
        }
    }
}

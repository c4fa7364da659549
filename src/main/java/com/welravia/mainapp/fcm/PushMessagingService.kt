package com.welravia.mainapp.fcm

import android.app.PendingIntent
import android.content.Intent
import com.welravia.mainapp.core.utils.notificationHelper
import com.welravia.mainapp.fcm.model.DeviceRegistrationRepository
import com.welravia.mainapp.login.view.viewcontrollers.activities.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives push messages: each shows as a notification (grouped under a summary) whose tap opens Splash with the
 * message, so Home syncs at once. A new registration token goes to BLPushNotifications, keeping the enabled state.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val id = System.currentTimeMillis().toInt()
        val intent = Intent(this, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("remote_message_extra", message)
        val open = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val data = message.data
        notificationHelper.showNotification(id, notificationHelper.createNotification(data["title"], data["body"]).setContentIntent(open))
        notificationHelper.showGroupSummary(open)
    }

    override fun onNewToken(token: String) {
        DeviceRegistrationRepository.observeIsPushNotificationsEnabled().take(1)
            .subscribe({ enabled -> BLPushNotifications.registerDevice(enabled, token) }, {})
    }
}

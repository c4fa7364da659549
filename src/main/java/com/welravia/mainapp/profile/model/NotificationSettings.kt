/*
 * Optional contact targets for email, SMS and voice notifications.
 */
package com.welravia.mainapp.profile.model

data class NotificationSettings(
        val email: String?,
        val numberForSms: String?,
        val numberForVoiceMessages: String?

)

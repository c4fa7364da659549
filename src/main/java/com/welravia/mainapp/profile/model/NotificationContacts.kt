/*
 * Holds the email and phone numbers notifications are sent to, as a Realm object whose fields Gson
 * maps to capitalized JSON names.
 */
package com.welravia.mainapp.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Every constructor parameter has a default, which gives the no-argument constructor Realm needs.
 */
open class NotificationContacts(
        @Expose(serialize = false)
        var localId: String = "00000000-0000-0000-0000-000000000000",

        @SerializedName("Email")
        var email: String? = null,
        @SerializedName("NumberForSms")
        var numberForSms: String? = null,
        @SerializedName("NumberForVoiceMessages")
        var numberForVoiceMessages: String? = null

): RealmObject()

/*
 * Defines a user's notification preferences as a Realm-stored UserSession record holding the
 * contact settings and two subscription lists, one from management and one from residents, plus an
 * immutable data class of the same shape.
 */
package com.welravia.mainapp.profile.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * localId and userId implement UserSession; the Expose(serialize = false) fields, including the
 * isUpdated and isCreated flags, are kept out of JSON only when Gson honours Expose annotations.
 */
open class NotificationPreferences(
        @Expose(serialize = false)
        override var localId: String = "00000000-0000-0000-0000-000000000000",
        @Expose(serialize = false)
        override var userId: String? = null,
        @Expose(serialize = false)
        var isUpdated: Boolean = false,
        @Expose(serialize = false)
        var isCreated: Boolean = false,

        @SerializedName("NotificationSettings")
        var notificationSettings: NotificationContacts? = null,
        @SerializedName("NotificationsForManagement")
        var notificationsFromManagement: RealmList<NotificationSubscription>? = null,
        @SerializedName("NotificationsFromResidents")
        var notificationsFromResidents: RealmList<NotificationSubscription>? = null

): RealmObject(), UserSession

/**
 * Immutable form with plain lists and no Realm base or serialization annotations.
 */
data class NotificationPreferences2(
        val notificationSettings: NotificationSettings? = null,
        val notificationsFromManagement: List<NotificationPreference>? = null,
        val notificationsFromResidents: List<NotificationPreference>? = null
)

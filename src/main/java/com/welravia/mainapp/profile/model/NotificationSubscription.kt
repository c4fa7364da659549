/*
 * Describes one notification subscription as a Realm object mapped to JSON, recording whether it
 * is subscribed and active, its delivery method and frequency.
 */
package com.welravia.mainapp.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * Each instance built without an id gets a random UUID localId; deliveryMethod and frequency hold
 * raw string ids, the kind NotificationDeliveryMethod.fromId and
 * NotificationDeliveryFrequency.fromId accept.
 */
open class NotificationSubscription(
        @Expose(serialize = false)
        var localId: String = UUID.randomUUID().toString(),
        @SerializedName("NotificationSubscriptionType")
        var notificationSubscriptionType: String? = null,
        @SerializedName("IsSubscribe")
        var isSubscribe: Boolean = false,
        @SerializedName("IsActive")
        var isActive: Boolean = false,
        @SerializedName("IsNotificationTypeInBetaType")
        var isNotificationTypeInBeta: Boolean = false,
        @SerializedName("DeliveryMethod")
        var deliveryMethod: String? = null,
        @SerializedName("OptOutDeliveryMethods")
        var optOutDeliveryMethods: String? = null,
        @SerializedName("Frequency")
        var frequency: String? = null

): RealmObject()

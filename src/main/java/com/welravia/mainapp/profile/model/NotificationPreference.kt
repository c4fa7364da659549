/*
 * Immutable notification preference entry that also serves as a profile adapter item.
 */
package com.welravia.mainapp.profile.model

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker

data class NotificationPreference(
    val localId: String,
    val name: String,
    val type: NotificationType?,
    val enabled: Boolean,
    val deliveryMethod: NotificationDeliveryMethod,
    val frequencyEditable: Boolean,
    val frequency: NotificationDeliveryFrequency
) : ProfileAdapterMarker

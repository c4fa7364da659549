/*
 * Immutable profile-list entry that pairs a phone number string with its PhoneNumberType.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker

data class NotificationPreferencePhoneNumberListItem(
    val type: PhoneNumberType,
    val phoneNumber: String,
) : ProfileAdapterMarker

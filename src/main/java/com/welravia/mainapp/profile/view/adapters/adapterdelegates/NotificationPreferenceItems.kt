package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker

/** Rows of the notification preferences list: the e-mail contact, the screen title and a section header. */
data class EmailContactItem(val email: String) : ProfileAdapterMarker

data class NotificationPrefTitleItem(val title: String) : ProfileAdapterMarker

data class SectionHeaderItem(val title: String) : ProfileAdapterMarker

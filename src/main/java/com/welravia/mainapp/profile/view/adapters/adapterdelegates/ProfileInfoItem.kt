package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder

/**
 * Only value is mutable. id (the phone number's id on phone rows) defaults to null and editable to false.
 */
class ProfileInfoItem(val id: String? = null, val title: String, var value: String?, val editable: Boolean = false, val type:ProfileInfoType) : ProfileAdapterHolder

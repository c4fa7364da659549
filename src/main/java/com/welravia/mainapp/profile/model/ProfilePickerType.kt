package com.welravia.mainapp.profile.model

/** What ProfilePickerActivity lets the user pick for one phone number. */
enum class ProfilePickerType { PHONE_NUMBER_TYPE, COUNTRY_CODE }

package com.welravia.mainapp.contacts.model

/** One call-action section of the contacts list: the building's or the management company's. */
data class BuildingContactInfo(
    val title: String,
    val name: String?,
    val address: String,
    val phoneNumber: String?,
    val type: BuildingContactsInfoType
)

enum class BuildingContactsInfoType { BUILDING_TYPE, MANAGEMENT_TYPE }

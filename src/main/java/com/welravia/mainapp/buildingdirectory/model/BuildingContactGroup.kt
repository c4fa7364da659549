/*
 * Turns stored directory data or a Building into two display sections, one for the building and
 * one for its management company. Each section is a BuildingContactInfo holding a localized label,
 * a name, a formatted address, a phone number and a section type. Both secondary constructors read
 * the same kinds of values from different sources and pass them to the primary constructor, which
 * only stores them. The group's id is its localId, so which constructor built it decides its
 * identity.
 */
package com.welravia.mainapp.buildingdirectory.model

import com.welravia.mainapp.buildings.model.Building
import com.welravia.mainapp.contacts.model.BuildingContactsInfoType
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import com.welravia.mainapp.contacts.model.BuildingContactInfo
import java.util.UUID

/**
 * Built through this constructor alone, both sections default to null and localId is a new random
 * UUID.
 */
class BuildingContactGroup(
    private val localId: String = UUID.randomUUID().toString(),
    val buildingSection: BuildingContactInfo? = null,
    val managementSection: BuildingContactInfo? = null
) : Identifiable {

    /**
     * Serves localId as the Identifiable id, so the id is never null.
     */
    override val id: String
        get() = localId

    /**
     * Reuses the entry's localId, so groups built from the same BuildingDirectoryEntry share one
     * id. If the entry has no buildingDirectory or no managementCompany, every value read through
     * the safe calls is null. That section is still built, with its label and type intact.
     */
    constructor(blPropertyLocation: BuildingDirectoryEntry) : this(
        localId = blPropertyLocation.localId,
        buildingSection = BuildingContactInfo(
            R.string.building_contacts_building.getStringResource(),
            blPropertyLocation.getBuildingDirectoryValue()?.getNameText(),
            AddressFormatter.formatAddress(
                blPropertyLocation.getBuildingDirectoryValue()?.getAddressText(),
                blPropertyLocation.getBuildingDirectoryValue()?.getCityText(),
                blPropertyLocation.getBuildingDirectoryValue()?.getStateNameText(),
                blPropertyLocation.getBuildingDirectoryValue()?.getZipText(),
                blPropertyLocation.getBuildingDirectoryValue()?.getCountryCodeText()
            ),
            blPropertyLocation.getBuildingDirectoryValue()?.getPhoneText(),
            BuildingContactsInfoType.BUILDING_TYPE
        ),
        managementSection = BuildingContactInfo(
            R.string.building_contacts_management_company.getStringResource(),
            blPropertyLocation.getManagementCompanyValue()?.getNameText(),
            AddressFormatter.formatAddress(
                blPropertyLocation.getManagementCompanyValue()?.getAddressText(),
                blPropertyLocation.getManagementCompanyValue()?.getCityText(),
                blPropertyLocation.getManagementCompanyValue()?.getStateNameText(),
                blPropertyLocation.getManagementCompanyValue()?.getZipText(),
                null
            ),
            blPropertyLocation.getManagementCompanyValue()?.getPhoneText(),
            BuildingContactsInfoType.MANAGEMENT_TYPE
        )
    )

    /**
     * Draws a new random UUID on every call, so two groups built from the same Building get
     * different ids. The building address includes building.country, while the management address
     * passes null for the country, as the other constructor does.
     */
    constructor(building: Building): this(
        localId = UUID.randomUUID().toString(),
        buildingSection = BuildingContactInfo(
            R.string.building_contacts_building.getStringResource(),
            building.name,
            AddressFormatter.formatAddress(
                building.address,
                building.city,
                building.state,
                building.zipCode,
                building.country
            ),
            building.phoneNumber,
            BuildingContactsInfoType.BUILDING_TYPE
        ),
        managementSection = BuildingContactInfo(
            R.string.building_contacts_management_company.getStringResource(),
            building.managementCompany?.name,
            AddressFormatter.formatAddress(
                building.managementCompany?.streetAddress,
                building.managementCompany?.city,
                building.managementCompany?.state,
                building.managementCompany?.zipCode,
                null
            ),
            building.managementCompany?.phoneNumber,
            BuildingContactsInfoType.MANAGEMENT_TYPE
        )
    )
}

/*
 * Holds one building contact as a mutable data record that can be built from either of two source
 * shapes, the directory model imported as BuildingContactV2 or StaffMember, so the rest of the
 * code handles a single type. Each secondary constructor copies fields through the source's
 * getters into the primary constructor, and the Identifiable id is simply localId.
 */
package com.welravia.mainapp.buildings.model

import com.welravia.mainapp.buildingdirectory.model.BuildingContact as BuildingContactV2
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.model.LocalPhoto
import java.util.UUID

/**
 * Every field except localId and isReadOnly is nullable and defaults to null; localId defaults to
 * a fresh random UUID so a contact built without one still gets an id.
 */
data class BuildingContact(
    var localId: String = UUID.randomUUID().toString(),
    var authority: Int? = null,
    var cellPhone: String? = null,
    var emailAddress: String? = null,
    var fax: String? = null,
    var firstName: String? = null,
    var fullName: String? = null,
    var homePhone: String? = null,
    var isReadOnly: Boolean = false,
    var lastName: String? = null,
    var photo: LocalPhoto? = null,
    var workPhone: String? = null,
    var iconId: Int? = null,
    var title: String? = null,
    var sortOrder: Int? = null
) : Identifiable {
    override val id: String get() = localId

    /**
     * Authority, homePhone, iconId and isReadOnly are not copied and keep their defaults. fullName
     * joins first and last name with one space, so "Ann" and "Lee" give "Ann Lee". A LocalPhoto is
     * created only when an image URL is present.
     */
    constructor(blBuildingContactV2: BuildingContactV2) : this(
        localId = blBuildingContactV2.localId,
        cellPhone = blBuildingContactV2.getCellPhoneNumber(),
        emailAddress = blBuildingContactV2.getEmailAddress(),
        fax = blBuildingContactV2.getFaxNumber(),
        firstName = blBuildingContactV2.getFirstNameText(),
        fullName = "${blBuildingContactV2.getFirstNameText()} ${blBuildingContactV2.getLastNameText()}",
        lastName = blBuildingContactV2.getLastNameText(),
        photo = blBuildingContactV2.getImageUrlText()?.let { LocalPhoto(imageUrl = it) },
        workPhone = blBuildingContactV2.getWorkPhoneText(),
        title = blBuildingContactV2.getTitleText(),
        sortOrder = blBuildingContactV2.getSortOrderValue()
    )

    /**
     * When token3 is null a new random UUID is used, so converting the same record twice yields
     * different ids and the two copies are not equal. The photo is wrapped only when getPhoto
     * returns non-null.
     */
    constructor(blBuildingContactOld: StaffMember) : this(
        localId = blBuildingContactOld.token3 ?: UUID.randomUUID().toString(),
        authority = blBuildingContactOld.getAuthority(),
        cellPhone = blBuildingContactOld.getCellPhone(),
        emailAddress = blBuildingContactOld.getEmailAddress(),
        fax = blBuildingContactOld.getFax(),
        firstName = blBuildingContactOld.getFirstName(),
        fullName = blBuildingContactOld.getFullName(),
        homePhone = blBuildingContactOld.getHomePhone(),
        isReadOnly = blBuildingContactOld.isReadOnly(),
        lastName = blBuildingContactOld.getLastName(),
        photo = blBuildingContactOld.getPhoto()?.let { LocalPhoto(it) },
        workPhone = blBuildingContactOld.getWorkPhone(),
        iconId = blBuildingContactOld.getIconId(),
        title = blBuildingContactOld.getTitle(),
        sortOrder = blBuildingContactOld.getSortOrder()
    )
}

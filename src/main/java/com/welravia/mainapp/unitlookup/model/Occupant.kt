/*
 * Holds the contact and role data for a person who occupies a building unit, either built directly
 * or converted from a UnitOccupant. The integer authority is checked against the Authority enum
 * codes to decide resident and restricted status. Equality and hashing look only at contact
 * fields, the photo and the phone numbers, so two instances with different ids can be equal.
 * deepCopy also copies the nested photo, occupancy and phone numbers.
 */
package com.welravia.mainapp.unitlookup.model

import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.model.LocalPhoto
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.src.R
import java.util.UUID

/**
 * A person who occupies a Building [Unit].
 */
data class Occupant(

    val localId: String = UUID.randomUUID().toString(),

    val remoteId: String? = null,

    val authority: Int? = null,

    var cellPhone: String? = null,

    var emailAddress: String? = null,

    val fax: String? = null,

    val firstName: String? = null,

    val lastName: String? = null,

    val fullName: String? = null,

    var homePhone: String? = null,

    val isReadOnly: Boolean = false,

    var photo: LocalPhoto? = null,

    var workPhone: String? = null,

    var emergencyContactInfo: String? = null,

    val eventLogNotificationSubscription: String? = null,

    val isSubTenant: Boolean = false,

    var occupancy: Occupancy? = null,

    val parentUserId: String? = null,

    var phoneNumbers: List<PhoneNumber>? = null,

    val loginName: String? = null,

    val userSubType: String? = null,

    val userSubTypeId: String? = null

) : Identifiable {
    /**
     * The id is the localId, which defaults to a new random UUID. Two occupants created without a
     * localId therefore get different ids, while copy() keeps the same one.
     */
    override val id: String get() = localId
    val isValid: Boolean get() = Identifiable.IdentifiableChecks.isValid(this)

    /**
     * Convenience constructor converts from the old Occupant class
     * to the new one.
     */
    constructor(blOccupantOld: UnitOccupant) : this(
        localId = blOccupantOld.localId,
        remoteId = blOccupantOld.fallback,
        authority = blOccupantOld.authority,
        cellPhone = blOccupantOld.cellPhone,
        emailAddress = blOccupantOld.emailAddress,
        fax = blOccupantOld.fax,
        firstName = blOccupantOld.firstName,
        lastName = blOccupantOld.lastName,
        fullName = blOccupantOld.fullName,
        homePhone = blOccupantOld.homePhone,
        isReadOnly = blOccupantOld.readOnly,
        photo = blOccupantOld.photo?.let(::LocalPhoto),
        workPhone = blOccupantOld.workPhone,
        emergencyContactInfo = blOccupantOld.emergencyContactInfo,
        eventLogNotificationSubscription = blOccupantOld.eventLogNotificationSubscription,
        isSubTenant = blOccupantOld.isSubTenant,
        parentUserId = blOccupantOld.parentUserId,
        loginName = blOccupantOld.loginName,
        userSubType = blOccupantOld.userSubType,
        userSubTypeId = blOccupantOld.userSubTypeId
    )

    /**
     * Compares the raw integer with Resident's code 2. A null or unknown authority gives false
     * instead of throwing, unlike Authority.fromValue.
     */
    val isResident: Boolean
        get() = authority == Authority.Resident.value

    /**
     * Every non-resident is restricted, and a resident is restricted too when isReadOnly is set.
     * For example, authority 4 gives true, and authority 2 with isReadOnly false gives false.
     */
    val isRestricted: Boolean
        get() = !isResident || isReadOnly

    val hasParentUserId: Boolean
        get() = parentUserId != null

    /**
     * Each phone that is non-null and passes ifNotBlank adds its localized label followed by the
     * number, in the fixed order home, work, cell. joinToString then joins them with ", ". With
     * home "555", work blank and cell "777", the result is the home entry followed by the cell
     * entry.
     */
    val phonesAutoFill: String
        get() = listOfNotNull(
            homePhone?.ifNotBlank { getStringResource(R.string.phone_label_home) + " $it" },
            workPhone?.ifNotBlank { getStringResource(R.string.phone_label_work) + " $it" },
            cellPhone?.ifNotBlank { getStringResource(R.string.phone_label_cell) + " $it" }
        ).joinToString()

    /**
     * Deep copy represents a clone of this instance that is
     * a unique instance of only value-copied properties.
     *
     * As such, any facet of [Occupant] that extends or
     * implements [Identifiable] will be [equal] but will
     * NOT be [same] as the source property it cloned from.
     *
     * Primitive value types are inherently copied by value
     * and unimplemented within the duplication of this object.
     *
     * This method exists to allow [Occupant] facets to
     * self-duplicate through interface specification.
     */
    fun deepCopy(): Occupant =
        copy(
            photo = photo?.copy(),
            occupancy = occupancy?.copy(),
            phoneNumbers = phoneNumbers?.map { it.duplicate() }
        )

    /**
     * Only these seven fields decide equality, so ids, names, authority and occupancy are ignored.
     * A value that is not an Occupant falls back to Any's identity comparison.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is Occupant -> {
                cellPhone == other.cellPhone &&
                    homePhone == other.homePhone &&
                    workPhone == other.workPhone &&
                    emailAddress == other.emailAddress &&
                    emergencyContactInfo == other.emergencyContactInfo &&
                    photo == other.photo &&
                    phoneNumbers == other.phoneNumbers
            }
            else -> super.equals(other)
        }

    /**
     * Hashes the same seven fields that equals compares, so equal occupants always produce equal
     * hash codes.
     */
    override fun hashCode(): Int =
        listOf(cellPhone, homePhone, workPhone, emailAddress, emergencyContactInfo, photo, phoneNumbers).hashCode()

    /**
     * The codes are not contiguous: 7 and 9 to 11 have no matching entry.
     */
    enum class Authority(val value: Int) {
        Resident(2),
        Maintenance(3),
        Management(4),
        FrontDesk(5),
        Valet(6),
        SuperUser(8),
        Guest(12);

        companion object Lookup {

            /**
             * Throws IllegalArgumentException for null or any unlisted code, such as 7. Callers
             * passing a possibly null authority must expect this.
             */
            fun fromValue(value: Int?): Authority {
                return when (value) {
                    2 -> Resident
                    3 -> Maintenance
                    4 -> Management
                    5 -> FrontDesk
                    6 -> Valet
                    8 -> SuperUser
                    12 -> Guest
                    else -> throw IllegalArgumentException("Unknown Authority with value = $value")
                }
            }
        }
    }
}

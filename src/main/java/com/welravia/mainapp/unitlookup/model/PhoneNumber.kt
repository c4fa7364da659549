/*
 * Holds one phone number's parts plus an optional type under a random local id, and builds a
 * display string from those parts. The secondary constructor copies the parts from a
 * UnitPhoneNumber. Equality and hashing compare the type only by its localId, and duplicate also
 * calls copy on the type.
 */
package com.welravia.mainapp.unitlookup.model

import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.utils.ifNotBlank
import java.util.UUID

data class PhoneNumber(
    val localId: String = UUID.randomUUID().toString(),
    var countryCode: String? = null,
    var areaCode: String? = null,
    var phoneNumber: String? = null,
    var extension: String? = null,
    val notes: String? = null,
    var type: PhoneNumberType? = null
) : Identifiable {
    override val id: String get() = localId
    /**
     * No type is passed here, so a number built from a UnitPhoneNumber always starts with a null
     * type.
     */
    constructor(blPhoneNumber: UnitPhoneNumber) : this(blPhoneNumber.localId,
        blPhoneNumber.countryCode,
        blPhoneNumber.areaCode,
        blPhoneNumber.phoneNumber,
        blPhoneNumber.extension,
        blPhoneNumber.notes
    )

    /**
     * Parts are joined with no separators, so the extension runs into the number: country 1, area
     * 555, number 1234567 and extension 89 give +1555123456789 when each part passes ifNotBlank.
     */
    val fullNumber: String
        get() = StringBuilder().run {
            ifNotBlank(countryCode) { append("+$it") }
            ifNotBlank(areaCode) { append(it) }
            ifNotBlank(phoneNumber) { append(it) }
            ifNotBlank(extension) { append(it) }
            toString()
        }


    fun duplicate(): PhoneNumber = copy(type = type?.copy())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumber) return false
        // the type is compared by its local id only
        return localId == other.localId &&
                countryCode == other.countryCode &&
                areaCode == other.areaCode &&
                phoneNumber == other.phoneNumber &&
                extension == other.extension &&
                notes == other.notes &&
                type?.localId == other.type?.localId
    }

    /**
     * Hashes the type's localId, just as equals compares it, so any two equal numbers get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = localId.hashCode()
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (areaCode?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (extension?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (type?.localId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PhoneNumber(localId=$localId, countryCode=$countryCode, areaCode=$areaCode, phoneNumber=$phoneNumber, extension=$extension, notes=$notes, type=$type)"
}

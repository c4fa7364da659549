/*
 * Gives two stored shapes of an instruction type, new and legacy, one immutable value that screens
 * can pass to each other in a Parcel. Both secondary constructors map the fields the same way
 * except for the dateless flag. The Parcel form is written by hand: writeToParcel and
 * createFromParcel must list the fields in the same order. Enums cross as ordinals, so reordering
 * ExpirationOption or UnitOfMeasure constants changes what the stored ordinals mean.
 */
package com.welravia.mainapp.instructions.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.utils.UnitOfMeasure

/**
 * A front-desk instruction type as the screens use it, built from the stored InstructionType (new
 * API) or LegacyInstructionType (old API). id is the localId: pickers and broadcasts look types up
 * by localId. The expiry default counts in expirationUnit, the expiry cap in limitUnit.
 */
data class FrontDeskInstructionType(
    val localId: String,
    val name: String? = null,
    val comments: String? = null,
    val isActive: Boolean = false,
    /** Residents may create and edit instructions of this type (also gates photo and waiver). */
    val isEnabled: Boolean = false,
    val waiverType: Int? = null,
    val expirationOption: ExpirationOption = ExpirationOption.NONE,
    val isDateless: Boolean = true,
    val expirationInterval: Int? = null,
    val expirationUnit: UnitOfMeasure = UnitOfMeasure.DAYS,
    val limitInterval: Int? = null,
    val limitUnit: UnitOfMeasure = UnitOfMeasure.DAYS,
    val isDescriptionEnabled: Boolean = false,
    val description: String? = null,
    val waiverText: String? = null
) : Parcelable {

    /** The numbers are the server's expirationOptionId values. */
    enum class ExpirationOption { NONE, OPTIONAL, REQUIRED, REQUIRED_LIMITED;
        companion object {
            /**
             * Indexes by ordinal: null becomes 0 and gives NONE, 2 gives REQUIRED, and an
             * out-of-range id such as 7 or -1 falls back to NONE instead of throwing.
             */
            fun fromId(id: Int?): ExpirationOption = values().getOrElse(id ?: 0) { NONE }
        }
    }

    /**
     * A type flagged as locally created or updated counts as inactive, and any nonzero
     * residentAuthority enables it. isDateless is the negation of hasDefaultExpirationDate.
     */
    constructor(type: InstructionType) : this(
        type.localId, type.name, type.comments, !type.isUpdated && !type.isCreated, type.residentAuthority != 0, type.waiverType,
        ExpirationOption.fromId(type.expirationOptionId), !type.hasDefaultExpirationDate,
        type.defaultExpirationInterval, UnitOfMeasure.fromValue(type.defaultExpirationUnitOfMeasure),
        type.maximumExpirationInterval, UnitOfMeasure.fromValue(type.maximumExpirationUnitOfMeasure),
        type.isConfirmationMessageTextShown, type.confirmationMessageText, type.waiverText
    )

    /**
     * Same mapping as for InstructionType, except that isDateless is taken directly from
     * hasNoDefaultExpirationDate, with no negation.
     */
    constructor(type: LegacyInstructionType) : this(
        type.localId, type.name, type.comments, !type.isUpdated && !type.isCreated, type.residentAuthority != 0, type.waiverType,
        ExpirationOption.fromId(type.expirationOptionId), type.hasNoDefaultExpirationDate,
        type.defaultExpirationInterval, UnitOfMeasure.fromValue(type.defaultExpirationUnitOfMeasure),
        type.maximumExpirationInterval, UnitOfMeasure.fromValue(type.maximumExpirationUnitOfMeasure),
        type.isConfirmationMessageTextShown, type.confirmationMessageText, type.waiverText
    )

    /**
     * Alias for localId, the key that pickers and broadcasts use for lookups.
     */
    val id: String get() = localId
    val waiverTypeId: Int? get() = waiverType
    /** The expiry may be left empty and cleared in the picker. */
    val hasStartDate: Boolean get() = expirationOption == ExpirationOption.OPTIONAL
    /**
     * True for OPTIONAL, REQUIRED and REQUIRED_LIMITED alike.
     */
    val isExpirable: Boolean get() = expirationOption != ExpirationOption.NONE

    override fun describeContents() = 0

    /**
     * Booleans go out as 0 or 1 ints, nullable Ints through writeValue so that null survives, and
     * enums as ordinals; fifteen values in constructor order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(localId); out.writeString(name); out.writeString(comments)
        out.writeInt(if (isActive) 1 else 0); out.writeInt(if (isEnabled) 1 else 0); out.writeValue(waiverType)
        out.writeInt(expirationOption.ordinal); out.writeInt(if (isDateless) 1 else 0)
        out.writeValue(expirationInterval); out.writeInt(expirationUnit.ordinal)
        out.writeValue(limitInterval); out.writeInt(limitUnit.ordinal)
        out.writeInt(if (isDescriptionEnabled) 1 else 0); out.writeString(description); out.writeString(waiverText)
    }

    companion object CREATOR : Parcelable.Creator<FrontDeskInstructionType> {
        /**
         * Reads back in exactly the write order. The !! holds because localId is non-null when
         * written, and an ordinal outside the enum's range would throw here.
         */
        override fun createFromParcel(parcel: Parcel) = FrontDeskInstructionType(
            parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readValue(Int::class.java.classLoader) as Int?, ExpirationOption.values()[parcel.readInt()], parcel.readInt() != 0,
            parcel.readValue(Int::class.java.classLoader) as Int?, UnitOfMeasure.values()[parcel.readInt()],
            parcel.readValue(Int::class.java.classLoader) as Int?, UnitOfMeasure.values()[parcel.readInt()],
            parcel.readInt() != 0, parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<FrontDeskInstructionType>(size)
    }
}

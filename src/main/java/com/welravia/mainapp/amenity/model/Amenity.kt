/*
 * Holds one amenity's settings for display and booking. It is built either from defaults or from
 * an Amenity2 through the secondary constructor. It is passed between Android components as a
 * Parcelable. writeToParcel and AmenityCreator.createFromParcel must handle the fields in exactly
 * the same order. Nullable lists, the payment category and the day limit are preceded by a 0/1
 * presence flag, and lists also carry their size. Nested OperationalHoursSummary, AmenityImage and
 * AmenityPaymentCategory values use their own writeToParcel and CREATOR, so their formats must
 * stay in step too.
 */
package com.welravia.mainapp.amenity.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.amenity.view.adapters.AmenityItem
import java.util.UUID

/**
 * id defaults to a fresh random UUID string, so an amenity created without one still has a
 * non-null id. createFromParcel relies on that when it reads id with !!.
 */
class Amenity(
    @get:JvmName("isActiveValue") var isActive: Boolean = false,
    override var id: String = UUID.randomUUID().toString(),
    @get:JvmName("getNameValue") var name: String? = null,
    var instructions: String? = null,
    var enabled: Boolean = false,
    var operationalHours: List<OperationalHoursSummary>? = null,
    var isLiabilityWaiverRequired: Boolean = false,
    var waiverTitle: String? = null,
    var waiverText: String? = null,
    var allowsResidentBlobUpload: Boolean = false,
    var images: List<AmenityImage>? = null,
    var paymentCategory: AmenityPaymentCategory? = null,
    var isPaymentRequired: Boolean = false,
    var allowsMultidayReservations: Boolean = false,
    var checkInTime: String? = null,
    var checkOutTime: String? = null,
    var maxDaysPerReservation: Int? = null,
) : AmenityItem, Parcelable {
    /**
     * The property getters are renamed with JvmName, which lets these AmenityItem overrides take
     * the JVM names isActive and getName without a signature clash.
     */
    override fun isActive() = isActive
    override fun getName() = name

    /**
     * enabled is copied from isActive rather than from a separate source field, and a null id is
     * replaced with a random UUID.
     */
    constructor(blAmenity: Amenity2) : this(
        isActive = blAmenity.isActive,
        id = blAmenity.id ?: UUID.randomUUID().toString(),
        name = blAmenity.name,
        instructions = blAmenity.instructions,
        enabled = blAmenity.isActive,
        operationalHours = blAmenity.operationalHours?.map { OperationalHoursSummary(it) },
        isLiabilityWaiverRequired = blAmenity.isLiabilityWaiverRequired,
        waiverTitle = blAmenity.liabilityWaiver?.title,
        waiverText = blAmenity.liabilityWaiver?.content,
        allowsResidentBlobUpload = blAmenity.allowsResidentBlobUpload,
        images = blAmenity.blobs?.filter {
            // Only blobs whose typeText is exactly "Image" become images. A null blobs list leaves
            // images null, while a list with no matching blobs gives an empty list.
            it.typeText == "Image"
        }?.map {
            AmenityImage(it.id, it.accessUriText, it.fileNameText, it.sizeText)
        },
        paymentCategory = blAmenity.paymentCategory?.let {
            AmenityPaymentCategory(it)
        },
        isPaymentRequired = blAmenity.isPaymentRequired,
        allowsMultidayReservations = blAmenity.allowsMultidayReservations,
        checkInTime = blAmenity.checkInTime,
        checkOutTime = blAmenity.checkOutTime,
        maxDaysPerReservation = blAmenity.maxDaysPerReservation,
    )

    /**
     * Null when images is null or empty; otherwise the first image's accessUri, which may itself
     * be null.
     */
    val firstImageUrl: String?
        get() = images?.firstOrNull()?.accessUri

    /**
     * The order of writes defines the parcel layout, and each Boolean is stored as an int, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(instructions)
        parcel.writeInt(if (enabled) 1 else 0)
        // The local copy lets the mutable property be smart-cast. An empty list writes 1 then 0
        // and reads back as an empty list, while null writes only 0 and reads back as null.
        val operationalHours = this.operationalHours
        if (operationalHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(operationalHours.size)
            operationalHours.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isLiabilityWaiverRequired) 1 else 0)
        parcel.writeString(waiverTitle)
        parcel.writeString(waiverText)
        parcel.writeInt(if (allowsResidentBlobUpload) 1 else 0)
        // Images use the same flag, size and entries layout as operationalHours.
        val images = this.images
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        val paymentCategory = this.paymentCategory
        if (paymentCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentCategory.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPaymentRequired) 1 else 0)
        parcel.writeInt(if (allowsMultidayReservations) 1 else 0)
        parcel.writeString(checkInTime)
        parcel.writeString(checkOutTime)
        // A flag keeps null apart from zero: null writes only 0, while a limit of 0 days writes 1
        // then 0.
        val maxDaysPerReservation = this.maxDaysPerReservation
        if (maxDaysPerReservation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxDaysPerReservation)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in writeToParcel's order. If one side changes without the other, every later
     * field is read from the wrong position.
     */
    class AmenityCreator : Parcelable.Creator<Amenity> {
        override fun createFromParcel(parcel: Parcel): Amenity {
            val isActive = parcel.readInt() != 0
            // id is always written as a non-null string, so !! fails only when the parcel is out
            // of step.
            val id = parcel.readString()!!
            val name = parcel.readString()
            val instructions = parcel.readString()
            val enabled = parcel.readInt() != 0
            // For example, the ints 1 and 2 followed by two encoded entries give a two-element
            // list, and a single 0 gives null.
            val operationalHours = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                List(size) {
                    OperationalHoursSummary.CREATOR.createFromParcel(parcel)
                }
            }
            val isLiabilityWaiverRequired = parcel.readInt() != 0
            val waiverTitle = parcel.readString()
            val waiverText = parcel.readString()
            val allowsResidentBlobUpload = parcel.readInt() != 0
            val images = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                List(size) {
                    AmenityImage.CREATOR.createFromParcel(parcel)
                }
            }
            val paymentCategory = if (parcel.readInt() == 0) {
                null
            } else {
                AmenityPaymentCategory.CREATOR.createFromParcel(parcel)
            }
            val isPaymentRequired = parcel.readInt() != 0
            val allowsMultidayReservations = parcel.readInt() != 0
            val checkInTime = parcel.readString()
            val checkOutTime = parcel.readString()
            val maxDaysPerReservation = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            // Arguments are positional, so they must follow the primary constructor's parameter
            // order exactly.
            return Amenity(
                isActive,
                id,
                name,
                instructions,
                enabled,
                operationalHours,
                isLiabilityWaiverRequired,
                waiverTitle,
                waiverText,
                allowsResidentBlobUpload,
                images,
                paymentCategory,
                isPaymentRequired,
                allowsMultidayReservations,
                checkInTime,
                checkOutTime,
                maxDaysPerReservation
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Amenity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amenity> = AmenityCreator()
    }
}

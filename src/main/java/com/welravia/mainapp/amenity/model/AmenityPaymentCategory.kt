/*
 * Immutable, Parcelable snapshot of a payment category's name, amount, convenience fee, tax, total
 * and active flag, built from an AmenityFee through its read methods. writeToParcel and
 * PaymentCategoryCreator.createFromParcel must stay in step: both handle name first, then each
 * nullable number and the Boolean behind an int presence flag, in the same order. Android locates
 * the creator through the static CREATOR field.
 */
package com.welravia.mainapp.amenity.model

import android.os.Parcel
import android.os.Parcelable

data class AmenityPaymentCategory(
    val name: String?,
    val amount: Double?,
    val convenienceFee: Double?,
    val tax: Double?,
    val total: Double?,
    val isActive: Boolean?
): Parcelable {

    /**
     * Takes each value as returned by the read calls; total is not recomputed from amount,
     * convenienceFee and tax.
     */
    constructor(blAmenityPaymentCategory: AmenityFee): this(
        name = blAmenityPaymentCategory.readName(),
        amount = blAmenityPaymentCategory.readAmount(),
        convenienceFee = blAmenityPaymentCategory.readConvenienceFee(),
        tax = blAmenityPaymentCategory.readTax(),
        total = blAmenityPaymentCategory.readTotal(),
        isActive = blAmenityPaymentCategory.readActive()
    )

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a flag: 0 for null, 1 when a value follows
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so name needs no presence flag.
        out.writeString(name)
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }

        if (convenienceFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(convenienceFee)
        }

        if (tax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(tax)
        }

        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(total)
        }

        if (isActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as a second int: true writes 1 then 1, false writes 1 then 0,
            // and null writes only 0.
            out.writeInt(if (isActive) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmenityPaymentCategory> = PaymentCategoryCreator()
    }

    class PaymentCategoryCreator: Parcelable.Creator<AmenityPaymentCategory> {

        override fun createFromParcel(source: Parcel): AmenityPaymentCategory {
            val name = source.readString()

            var amount: Double? = null
            // Any non-zero flag means a value follows; for example amount 12.5 was written as 1
            // then 12.5 and null as 0 alone, so skipping a read here would shift every later
            // field.
            if (source.readInt() != 0) {
                amount = source.readDouble()
            }

            var convenienceFee: Double? = null
            if (source.readInt() != 0) {
                convenienceFee = source.readDouble()
            }

            var tax: Double? = null
            if (source.readInt() != 0) {
                tax = source.readDouble()
            }

            var total: Double? = null
            if (source.readInt() != 0) {
                total = source.readDouble()
            }

            var isActive: Boolean? = null
            if (source.readInt() != 0) {
                isActive = source.readInt() != 0
            }

            return AmenityPaymentCategory(name, amount, convenienceFee, tax, total, isActive)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<AmenityPaymentCategory?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Country dialing code value that can be built from a Country and passed between Android
 * components as a Parcelable; writeToParcel and the CREATOR's createFromParcel must keep the same
 * field order: localId, countryCode, countryName.
 */
package com.welravia.mainapp.unitlookup.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class PhoneCountryCode(
    val localId: String = UUID.randomUUID().toString(),
    val countryCode: String? = null,
    val countryName: String? = null
) : Identifiable, Parcelable {
    override val id: String get() = localId

    /**
     * countryCode is filled from Country.fallback.
     */
    internal constructor(blPhoneCountryCode: Country)
        : this(blPhoneCountryCode.localId, blPhoneCountryCode.fallback, blPhoneCountryCode.countryName)

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(localId)
        writeString(countryCode)
        writeString(countryName)
    }

    class PhoneCountryCodeCreator : Parcelable.Creator<PhoneCountryCode> {
        /**
         * Reads the fields back in write order; localId is asserted non-null because writeToParcel
         * always writes the non-null localId first.
         */
        override fun createFromParcel(parcel: Parcel) = PhoneCountryCode(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<PhoneCountryCode>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PhoneCountryCode> = PhoneCountryCodeCreator()
    }
}

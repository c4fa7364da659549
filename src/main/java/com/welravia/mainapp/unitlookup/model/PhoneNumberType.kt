/*
 * Phone number type value, built from a LookupItem or restored from a Parcel, whose identity is
 * its localId.
 */
package com.welravia.mainapp.unitlookup.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class PhoneNumberType(
    val localId: String = UUID.randomUUID().toString(),
    val name: String? = null
) : Identifiable, Parcelable {
    override val id: String get() = localId

    internal constructor(blPhoneNumberType: LookupItem)
        : this(blPhoneNumberType.localId, blPhoneNumberType.name)

    override fun describeContents() = 0
    /**
     * Writes localId, then name; PhoneNumberTypeCreator reads them back in this same order, so
     * both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(localId)
        writeString(name)
    }

    class PhoneNumberTypeCreator : Parcelable.Creator<PhoneNumberType> {
        override fun createFromParcel(parcel: Parcel) = PhoneNumberType(
            parcel.readString()!!,
            parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<PhoneNumberType>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PhoneNumberType> = PhoneNumberTypeCreator()
    }
}

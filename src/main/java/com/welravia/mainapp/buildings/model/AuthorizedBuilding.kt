/*
 * Holds a building the user is authorized for, built from a Building2 or restored from a Parcel,
 * and exposes its local id through Identifiable. getFullCityAddress joins city, zip code and state
 * into one line. writeToParcel and AuthorizedBuildingCreator.createFromParcel share one field
 * layout, with every value written and read in the same order and an int flag before photo and
 * unitId, so a change to one must be mirrored in the other.
 */
package com.welravia.mainapp.buildings.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.model.LocalPhoto
import java.util.UUID

data class AuthorizedBuilding(
        private val localId : String = UUID.randomUUID().toString(),
        val isCurrent: Boolean = false,
        val city: String? = null,
        val country: String? = null,
        val buildingId: String? = null,
        val loginId: String? = null,
        val name: String? = null,
        val phone: String? = null,
        val photo: LocalPhoto? = null,
        val state: String? = null,
        val streetAddress: String? = null,
        val zipCode: String? = null,
        val unitId: Int? = null,
        val occupancy: String? = null,
        val userId: String? = null,
        val canLogin: Boolean = false
)
    : Identifiable, Parcelable {

    /**
     * Identity comes from localId, not buildingId, so two instances describing the same building
     * can have different ids.
     */
    override val id  get() = localId



    fun getFullCityAddress(): String {
        val cityAddress = StringBuilder()
        // Each part is appended only when non-blank and each is followed by its separator, so
        // missing parts leave no empty gap; for example city "Austin", no zip and state "TX" give
        // "Austin, TX".
        cityAddress.append(if (city.isNullOrBlank()) "" else city!!)
        cityAddress.append(if (city.isNullOrBlank()) "" else ", ")
        cityAddress.append(if (zipCode.isNullOrBlank()) "" else zipCode!!)
        cityAddress.append(if (zipCode.isNullOrBlank()) "" else ", ")
        cityAddress.append(if (state.isNullOrBlank()) "" else state!!)

        // Delete last comma
        val lastIndexOf = cityAddress.lastIndexOf(", ")
        // Only a separator at the very end is removed: with state blank, "Austin, 78701, " becomes
        // "Austin, 78701".
        if (lastIndexOf == cityAddress.length - 2) cityAddress.delete(lastIndexOf, cityAddress.length)
        return cityAddress.toString()
    }

    /**
     * localId takes token3 when present and otherwise a new random UUID, so converting the same
     * Building2 twice with a null token3 yields two different ids; the photo is wrapped in a
     * LocalPhoto only when non-null, and isCurrent and buildingId come from isVerifiedValue() and
     * fallback.
     */
    constructor(blAuthorizedBuilding: Building2) : this(
            blAuthorizedBuilding.token3 ?: UUID.randomUUID().toString(),
            blAuthorizedBuilding.isVerifiedValue(),
            blAuthorizedBuilding.getCityValue(),
            blAuthorizedBuilding.getCountryValue(),
            blAuthorizedBuilding.fallback,
            blAuthorizedBuilding.getLoginIdValue(),
            blAuthorizedBuilding.getNameValue(),
            blAuthorizedBuilding.getPhoneValue(),
            blAuthorizedBuilding.getPhotoValue()?.let { LocalPhoto(it) }, blAuthorizedBuilding.getStateValue(),
            blAuthorizedBuilding.getStreetAddressValue(),
            blAuthorizedBuilding.getZipCodeValue(),
            blAuthorizedBuilding.getUnitIdValue(),
            blAuthorizedBuilding.getOccupancyValue(),
            blAuthorizedBuilding.getUserIdValue(),
            blAuthorizedBuilding.isCanLoginFlag())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly because Parcel.writeString accepts null, while the nullable
     * photo and unitId get a 0/1 presence int first and booleans go out as 0/1 ints.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(localId)
        out.writeInt(if (isCurrent) 1 else 0)
        out.writeString(city)
        out.writeString(country)
        out.writeString(buildingId)
        out.writeString(loginId)
        out.writeString(name)
        out.writeString(phone)
        if (photo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            photo.writeToParcel(out, flag)
        }
        out.writeString(state)
        out.writeString(streetAddress)
        out.writeString(zipCode)
        if (unitId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(unitId)
        }
        out.writeString(occupancy)
        out.writeString(userId)
        out.writeInt(if (canLogin) 1 else 0)
    }

    class AuthorizedBuildingCreator : Parcelable.Creator<AuthorizedBuilding> {

        /**
         * Named arguments are evaluated in the order written here, which must match the write
         * order exactly; localId uses !! because writeToParcel always writes a non-null value for
         * it.
         */
        override fun createFromParcel(inParcel: Parcel): AuthorizedBuilding =
                AuthorizedBuilding(
                        localId = inParcel.readString()!!,
                        isCurrent = inParcel.readInt() != 0,
                        city = inParcel.readString(),
                        country = inParcel.readString(),
                        buildingId = inParcel.readString(),
                        loginId = inParcel.readString(),
                        name = inParcel.readString(),
                        phone = inParcel.readString(),
                        photo = if (inParcel.readInt() == 0) null else LocalPhoto.CREATOR.createFromParcel(inParcel),
                        state = inParcel.readString(),
                        streetAddress = inParcel.readString(),
                        zipCode = inParcel.readString(),
                        unitId = if (inParcel.readInt() == 0) null else inParcel.readInt(),
                        occupancy = inParcel.readString(),
                        userId = inParcel.readString(),
                        canLogin = inParcel.readInt() != 0)


        override fun newArray(size: Int): Array<AuthorizedBuilding?> =
                arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizedBuilding> = AuthorizedBuildingCreator()
    }
}

/*
 * Holds a user's name, optional parent user and list of authorized buildings, built from a
 * UserProfile or restored from a Parcel. writeToParcel writes the scalar fields, then a presence
 * flag, the list size and each AuthorizedBuilding in that class's own parcel layout.
 * UserAuthorizationCreator reads them back in the same order, handing each building to
 * AuthorizedBuilding.CREATOR.
 */
package com.welravia.mainapp.buildings.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class UserAuthorization(
        private val localId : String = UUID.randomUUID().toString(),
        val firstName: String? = null,
        val lastName: String? = null,
        val parentUserId: String? = null,
        val buildings: List<AuthorizedBuilding>? = null
)
        : Identifiable, Parcelable {

    override val id  get() = localId

    val hasParentUser get() = parentUserId != null

    val hasMultipleBuildings: Boolean
        get() {
            // True only for two or more buildings; a null list or a single building gives false.
            return buildings != null && buildings.size > 1
        }


    /**
     * Keeps the profile's localId as the id and converts each building with an AuthorizedBuilding
     * constructor; a null list stays null.
     */
    constructor(blUserAuthorization: UserProfile) : this(
            blUserAuthorization.localId,
            blUserAuthorization.firstName,
            blUserAuthorization.lastName,
            blUserAuthorization.parentUserId,
            blUserAuthorization.buildings?.map { AuthorizedBuilding(it) })

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(localId)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(parentUserId)
        // A 0 flag marks a null list; an empty list writes 1 then size 0 and is read back as an
        // empty list, so null and empty stay distinct.
        if (buildings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(buildings.size)
            for (building in buildings) {
                building.writeToParcel(out, flags)
            }
        }
    }

    class UserAuthorizationCreator : Parcelable.Creator<UserAuthorization> {

        override fun createFromParcel(inParcel: Parcel): UserAuthorization {
            return UserAuthorization(
                    localId = inParcel.readString()!!,
                    firstName = inParcel.readString(),
                    lastName = inParcel.readString(),
                    parentUserId = inParcel.readString(),
                    buildings = if (inParcel.readInt() == 0) null else {
                        // size comes from the parcel and also presizes the list, so it must be the
                        // count that writeToParcel wrote before the buildings.
                        val size = inParcel.readInt()
                        val buildingsIntern = ArrayList<AuthorizedBuilding>(size)
                        for (i in 0 until size) {
                            val building = AuthorizedBuilding.CREATOR.createFromParcel(inParcel)
                            buildingsIntern.add(building)
                        }
                        buildingsIntern
                    }
            )
        }

        override fun newArray(size: Int): Array<UserAuthorization?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAuthorization> = UserAuthorizationCreator()
    }
}

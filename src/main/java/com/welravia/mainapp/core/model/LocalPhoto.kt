/*
 * Parcelable photo with a local id, a category and an image URL, which can also be built from a
 * PhotoRecord. A Parcel is written and read in the same field order: localId, category, imageUrl.
 */
package com.welravia.mainapp.core.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

@SuppressLint("ParcelCreator")
data class LocalPhoto constructor(
    val localId: String = UUID.randomUUID().toString(),
    var category: String? = null,
    var imageUrl: String? = null) : Parcelable {

    /**
     * Takes the record's id, which PhotoRecord returns as its localId, so both objects share the
     * same local id.
     */
    constructor(blPhotoOld: PhotoRecord) :
        this(blPhotoOld.id,
            blPhotoOld.category,
            blPhotoOld.imageUrl)

    @Suppress("RedundantOverride")
    override fun equals(other: Any?): Boolean {
        // Equality ignores category. Two photos with the same local id and URL are equal even if
        // their categories differ.
        return if (other is LocalPhoto) {
            localId == other.localId &&
                imageUrl == other.imageUrl
        } else {
            // For any other type, this falls back to Any's identity check, which returns false
            // here.
            super.equals(other)
        }
    }

    @Suppress("RedundantOverride")
    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal photos share a hash code.
        var result = localId.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Photo(localId=$localId, category=$category, imageUrl=$imageUrl)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.localId)
        out.writeString(this.category)
        out.writeString(this.imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalPhoto> = LocalPhotoCreator()
    }

    internal class LocalPhotoCreator : Parcelable.Creator<LocalPhoto> {
        override fun createFromParcel(parcel: Parcel): LocalPhoto {
            // Reads strings in the same order that writeToParcel wrote them.
            return LocalPhoto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LocalPhoto?> {
            return arrayOfNulls(size)
        }
    }
}

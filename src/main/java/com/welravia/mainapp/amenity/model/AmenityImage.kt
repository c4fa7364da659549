/*
 * Describes one amenity image by id, access URI, file name and size. It is parcelled field by
 * field so that Amenity can nest a list of them. The three strings are written as nullable
 * strings, and the optional size is preceded by a 0/1 presence flag.
 */
package com.welravia.mainapp.amenity.model

import android.os.Parcel
import android.os.Parcelable

data class AmenityImage(
    val id: String? = null,
    val accessUri: String? = null,
    var fileName: String? = null,
    var size: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(accessUri)
        parcel.writeString(fileName)
        val size = this.size
        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ImageCreator : Parcelable.Creator<AmenityImage> {
        /**
         * Kotlin evaluates arguments left to right, so the strings are read first and the flag is
         * read before the size. For example, 1 then 2048 gives size 2048, and a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel): AmenityImage {
            return AmenityImage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AmenityImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmenityImage> = ImageCreator()
    }
}

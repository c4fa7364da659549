/*
 * Describes one blob attached to a front desk instruction, such as a photo or signature. It holds
 * its local id, a creation flag, the blob id, file metadata, read and upload URLs and a local URI.
 * It is built from a FrontDeskInstructionBlob or rebuilt from a Parcel. As a data class, its
 * equality covers all constructor fields, and FrontDeskInstruction2.equals relies on that when it
 * compares photos.
 */
package com.welravia.mainapp.instructions.model

import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.model.Identifiable
import java.util.UUID

data class FrontDeskInstructionDocument(
    val localId: String = UUID.randomUUID().toString(),
    var isCreated: Boolean = false,
    var blobId: String? = null,
    var fileName: String? = null,
    var contentLength: Long? = null,
    var mimeType: String? = null,
    var readUrl: String? = null,
    var uploadUrl: String? = null,
    var localUri: String? = null
) : Identifiable, Parcelable {

    /**
     * Copies each field one to one, except that blobId is taken from the source's fallback
     * property.
     */
    constructor(
        blFrontDeskInstructionDocument: FrontDeskInstructionBlob
    ) : this(
        localId = blFrontDeskInstructionDocument.localId,
        isCreated = blFrontDeskInstructionDocument.isCreated,
        blobId = blFrontDeskInstructionDocument.fallback,

        fileName = blFrontDeskInstructionDocument.fileName,
        contentLength = blFrontDeskInstructionDocument.contentLength,
        mimeType = blFrontDeskInstructionDocument.mimeType,
        readUrl = blFrontDeskInstructionDocument.readUrl,
        uploadUrl = blFrontDeskInstructionDocument.uploadUrl,
        localUri = blFrontDeskInstructionDocument.localUri
    )

    /**
     * The local id serves as the Identifiable id.
     */
    override val id: String
        get() = localId

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // This write order must match the reads in createFromParcel exactly.
        out.writeString(localId)
        out.writeInt(if (isCreated) 1 else 0)
        out.writeString(blobId)
        out.writeString(fileName)
        // The nullable Long gets a presence marker. For example, 2048 writes 1 and then 2048,
        // while null writes only 0, and the reader reads the long only after a nonzero marker.
        if (contentLength != null) {
            out.writeInt(1)
            out.writeLong(contentLength!!)
        } else {
            out.writeInt(0)
        }
        out.writeString(mimeType)
        out.writeString(readUrl)
        out.writeString(uploadUrl)
        out.writeString(localUri)
    }

    companion object CREATOR : Parcelable.Creator<FrontDeskInstructionDocument> {
        /**
         * The non-null localId is read with !!, which matches writeToParcel, because that method
         * always writes a non-null localId.
         */
        override fun createFromParcel(parcel: Parcel): FrontDeskInstructionDocument {
            return FrontDeskInstructionDocument(
                localId = parcel.readString()!!,
                isCreated = parcel.readInt() != 0,
                blobId = parcel.readString(),

                fileName = parcel.readString(),
                contentLength = if (parcel.readInt() != 0) parcel.readLong() else null,
                mimeType = parcel.readString(),
                readUrl = parcel.readString(),
                uploadUrl = parcel.readString(),
                localUri = parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the given size for Parcel array reads.
         */
        override fun newArray(size: Int): Array<FrontDeskInstructionDocument?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one front desk instruction in a Parcelable form that can be built from either a
 * FrontDeskInstruction or a FrontDeskInstructionDto. The synced flag comes from the source's
 * created and updated flags and is reported through isActive. Equality is loose: it checks type,
 * text, day-level dates and photos, and hashCode uses only fields that equality compares.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order, with
 * an int presence marker before each nullable nested object.
 */
package com.welravia.mainapp.instructions.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.welravia.mainapp.core.model.Activatable
import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.model.LocalPhoto
import com.welravia.mainapp.core.utils.isSameDay
import java.util.Date
import java.util.UUID

/**
 * The Parcelable creator is the companion object named CREATOR below, so the lint check for a
 * creator is suppressed.
 */
@SuppressLint("ParcelCreator")
data class FrontDeskInstruction2(
    // Raw values
    var synced: Boolean = false, // as "isActive()"
    var localId: String = UUID.randomUUID().toString(),
    var remoteId: String? = null,
    var createDate: Date? = null,
    var enteredById: String? = null,
    var enteredByName: String? = null,
    var expirationDate: Date? = null,
    var occupancyId: String? = null,
    var photoOld: LocalPhoto? = null,
    var signatureOld: LocalPhoto? = null,
    var startDate: Date? = null,
    var text: String? = null,

    // Referenced objects
    var type: FrontDeskInstructionType? = null,

    // Blobs
    var photo: FrontDeskInstructionDocument? = null,
    var signature: FrontDeskInstructionDocument? = null
) : Parcelable, Activatable, Identifiable {

    /**
     * Builds from a FrontDeskInstruction, where synced is true only when the source is neither
     * updated nor created; for example, isCreated = true gives synced = false. The type, photoOld
     * and signatureOld fields stay null, and photo and signature are wrapped as
     * FrontDeskInstructionDocument.
     */
    constructor(
        blFrontDeskInstruction: FrontDeskInstruction
    ) : this(
        synced = !blFrontDeskInstruction.isUpdated && !blFrontDeskInstruction.isCreated,
        localId = blFrontDeskInstruction.localId,
        remoteId = blFrontDeskInstruction.remoteId,

        // Raw values
        createDate = blFrontDeskInstruction.createDate,
        enteredById = blFrontDeskInstruction.createdByUserId,
        enteredByName = blFrontDeskInstruction.createdByUserName,
        expirationDate = blFrontDeskInstruction.expirationDate,
        occupancyId = blFrontDeskInstruction.occupancyId,
        startDate = blFrontDeskInstruction.startDate,
        text = blFrontDeskInstruction.text,

        // Blobs
        photo = blFrontDeskInstruction.photo?.let { FrontDeskInstructionDocument(it) },
        signature = blFrontDeskInstruction.signature?.let { FrontDeskInstructionDocument(it) }
    )

    /**
     * Builds from a FrontDeskInstructionDto, where photos go into the LocalPhoto fields photoOld
     * and signatureOld. The remoteId, enteredById, occupancyId, type, photo and signature fields
     * stay null, and createdDateUtc fills createDate.
     */
    constructor(
        blFrontDeskInstructionOld: FrontDeskInstructionDto
    ) : this(
        synced = !blFrontDeskInstructionOld.isUpdated && !blFrontDeskInstructionOld.isCreated,
        localId = blFrontDeskInstructionOld.localId,

        // Raw values
        createDate = blFrontDeskInstructionOld.createdDateUtc,
        enteredByName = blFrontDeskInstructionOld.enteredByName,
        expirationDate = blFrontDeskInstructionOld.expirationDate,
        startDate = blFrontDeskInstructionOld.startDate,
        text = blFrontDeskInstructionOld.text,

        // Referenced objects
        photoOld = blFrontDeskInstructionOld.photo?.let { LocalPhoto(it) },
        signatureOld = blFrontDeskInstructionOld.signature?.let { LocalPhoto(it) }
    )

    /**
     * Identity is the local id, which always has a value even while remoteId is still null.
     */
    override val id: String
        get() = localId

    override fun isActive(): Boolean = synced

    // Two front desk instructions are the same if their types are the same, their texts are the same or both empty,
    // their start dates and expiration dates are on the same day and their photos are the same.
    override fun equals(other: Any?): Boolean {
        // When other is null or not a FrontDeskInstruction2, this falls back to reference
        // equality, which gives false.
        val otherInstruction = other as? FrontDeskInstruction2 ?: return super.equals(other)
        if (type != otherInstruction.type)
            return false

        // Texts that differ still match when both are null or empty. For example, null and ""
        // pass, but "a" and "" return false.
        if (text != otherInstruction.text) {
            if (!text.isNullOrEmpty() || !otherInstruction.text.isNullOrEmpty())
                return false
        }

        // Dates are compared with isSameDay instead of exact equality, so their time parts do not
        // decide the result.
        val startDateSame = startDate.isSameDay(otherInstruction.startDate)
        val expirationDateSame = expirationDate.isSameDay(otherInstruction.expirationDate)
        // Signatures, ids, sync state, authors and occupancy play no part in equality.
        return startDateSame && expirationDateSame && photoOld == otherInstruction.photoOld && photo == otherInstruction.photo
    }

    // Only what equals compares goes in: dates (compared by day) are left out, and null and empty
    // texts hash alike.
    override fun hashCode(): Int {
        // Any field added here must also be compared in equals, and fields compared only by day
        // must stay out. Otherwise two equal instructions could hash differently.
        var result = photoOld?.hashCode() ?: 0
        result = 31 * result + (text.orEmpty().hashCode())
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label reads FrontDeskInstruction, and isSynced is taken from isActive().
        return "FrontDeskInstruction(" +
                "isSynced=${isActive()}, " +
                "localId=$localId, " +
                "remoteId=$remoteId, " +
                "createDate=$createDate, " +
                "enteredById=$enteredById, " +
                "enteredByName=$enteredByName, " +
                "expirationDate=$expirationDate, " +
                "occupancyId=$occupancyId, " +
                "photoOld=$photoOld, " +
                "signatureOld=$signatureOld, " +
                "startDate=$startDate, " +
                "text=$text, " +
                "type=$type, " +
                "photo=$photo, " +
                "signature=$signature)"
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int =
        0

    /**
     * The write order here must match the read order in createFromParcel field by field. Moving,
     * adding or removing a write without the matching read shifts every later field.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0.
        out.writeInt(if (synced) 1 else 0)
        out.writeString(localId)
        out.writeString(remoteId)
        // Dates go in as Serializable and are cast back to Date? on read.
        out.writeSerializable(createDate)
        out.writeString(enteredById)
        out.writeString(enteredByName)
        out.writeSerializable(expirationDate)
        out.writeString(occupancyId)

        // A 1 marker is followed by the nested object, and a 0 marker stands alone. The reader
        // checks the marker before it calls the nested creator, so a null photoOld costs one int.
        if (photoOld != null) {
            out.writeInt(1)
            photoOld!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        if (signatureOld != null) {
            out.writeInt(1)
            signatureOld!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        out.writeSerializable(startDate)
        out.writeString(text)

        if (type != null) {
            out.writeInt(1)
            type!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        if (photo != null) {
            out.writeInt(1)
            photo!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }

        if (signature != null) {
            out.writeInt(1)
            signature!!.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    /**
     * Reads the fields in the exact order that writeToParcel wrote them, and each argument is
     * evaluated in turn.
     */
    companion object CREATOR : Parcelable.Creator<FrontDeskInstruction2> {
        override fun createFromParcel(parcel: Parcel): FrontDeskInstruction2 {
            return FrontDeskInstruction2(
                synced = parcel.readInt() != 0,
                localId = parcel.readString()!!,
                remoteId = parcel.readString(),
                createDate = parcel.readSerializable() as Date?,
                enteredById = parcel.readString(),
                enteredByName = parcel.readString(),
                expirationDate = parcel.readSerializable() as Date?,
                occupancyId = parcel.readString(),
                photoOld = if (parcel.readInt() != 0) LocalPhoto.CREATOR.createFromParcel(parcel) else null,
                signatureOld = if (parcel.readInt() != 0) LocalPhoto.CREATOR.createFromParcel(parcel) else null,
                startDate = parcel.readSerializable() as Date?,
                text = parcel.readString(),
                type = if (parcel.readInt() != 0) FrontDeskInstructionType.createFromParcel(parcel) else null,
                photo = if (parcel.readInt() != 0) FrontDeskInstructionDocument.createFromParcel(parcel) else null,
                signature = if (parcel.readInt() != 0) FrontDeskInstructionDocument.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an empty array of the requested size for Parcel array handling.
         */
        override fun newArray(size: Int): Array<FrontDeskInstruction2?> {
            return arrayOfNulls(size)
        }
    }
}

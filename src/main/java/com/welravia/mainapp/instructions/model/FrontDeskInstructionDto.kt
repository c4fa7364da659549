/*
 * Holds an instruction for Realm storage in the PascalCase JSON shape, with photo and signature
 * stored as PhotoRecord values rather than blob objects. The server id lives in instructionId,
 * which fallback exposes and updateInstructionId replaces. A secondary constructor turns a
 * FrontDeskInstruction2 into a newly created record. handleEvent writes the same fields into a
 * Sentry event for error reports.
 */
package com.welravia.mainapp.instructions.model

import com.welravia.mainapp.core.model.PhotoRecord
import com.welravia.mainapp.core.model.UserSession
import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.BLWaiverType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.Date
import java.util.UUID

/**
 * Realm-persisted instruction whose JSON uses PascalCase keys. localId, isUpdated, isCreated,
 * typeLocalId and waiverTypeName are marked to stay out of serialized output.
 */
open class FrontDeskInstructionDto constructor(
        @Expose(serialize = false) override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false) open var isUpdated: Boolean = false,
        @Expose(serialize = false) open var isCreated: Boolean = false,
        @SerializedName("Id") open var instructionId: String? = null,
        @Expose(serialize = false) var typeLocalId: String? = null, // to connect to Type
        @Expose(serialize = false) var waiverTypeName: String? = null, // type field for waiver
        @SerializedName("CreateDateUTC") var createdDateUtc: Date? = null,
        @SerializedName("EnteredByName") var enteredByName: String? = null,
        @SerializedName("ExpirationDate") var expirationDate: Date? = null,
        @SerializedName("Photo") var photo: PhotoRecord? = null,
        @SerializedName("Signature") var signature: PhotoRecord? = null,
        @SerializedName("StartDate") var startDate: Date? = null,
        @SerializedName("Text") var text: String? = null,
        @SerializedName("TypeId") var typeId: String? = null) : RealmObject(), UserSession, ErrorEventHandler {

    /**
     * Remembered state follows isUpdated only.
     */
    override val isRemembered: Boolean
        get() = isUpdated

    override val fallback: String?
        get() = instructionId

    /**
     * Overridable setter for the server id; passing null clears it, which also makes fallback
     * null.
     */
    open fun updateInstructionId(id: String?) {
        instructionId = id
    }

    /**
     * Scalar fields are chained onto the builder first, and the two PhotoRecord fields then add
     * their own entries under a Photo or Signature prefix.
     */
    override fun handleEvent(eventBuilder: EventBuilder) {
        eventBuilder
                .withExtra("Id", fallback)
                .withExtra("CreateDateUTC", createdDateUtc)
                .withExtra("EnteredByName", enteredByName)
                .withExtra("ExpirationDate", expirationDate)
                .withExtra("StartDate", startDate)
                .withExtra("Text", text)
                .withExtra("TypeId", typeId)
        // A null photo or signature adds nothing to the event.
        photo?.addFieldsToEvent("Photo", eventBuilder)
        signature?.addFieldsToEvent("Signature", eventBuilder)
    }

    /**
     * Marks the copy as created and not updated, keeps the source localId, and links the type
     * through its localId in typeLocalId. instructionId, typeId, photo and signature are not
     * passed and stay null.
     */
    constructor(instruction: FrontDeskInstruction2) :
            this(
                    isUpdated = false,
                    isCreated = true,
                    text = instruction.text,
                    startDate = instruction.startDate,
                    expirationDate = instruction.expirationDate,
                    enteredByName = instruction.enteredByName,
                    createdDateUtc = instruction.createDate,
                    localId = instruction.localId,
                    typeLocalId = instruction.type?.localId,
                    waiverTypeName = instruction.type?.waiverTypeId?.let { BLWaiverType.labelForId(it) }
            )
}

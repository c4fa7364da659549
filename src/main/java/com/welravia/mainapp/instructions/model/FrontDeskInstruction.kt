/*
 * Models a front-desk instruction as a Realm object that Gson maps to camelCase JSON keys. Its
 * local bookkeeping fields (localId, isUpdated, isCreated, waiverTypeName) are marked to stay out
 * of serialized output. A secondary constructor builds one from a FrontDeskInstruction2 and a
 * separately supplied type id, wrapping its photo and signature in new FrontDeskInstructionBlob
 * copies. For error reports, handleEvent attaches the instruction's fields to a Sentry event under
 * PascalCase keys.
 */
package com.welravia.mainapp.instructions.model

import com.welravia.mainapp.core.model.BLWaiverType
import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.Date
import java.util.UUID

/**
 * Every parameter has a default, so an empty instance can be created without arguments; localId
 * gets a new random UUID for each instance built without one.
 */
open class FrontDeskInstruction constructor(
    @Expose(serialize = false) override var localId: String = UUID.randomUUID().toString(),
    @Expose(serialize = false) open var isUpdated: Boolean = false,
    @Expose(serialize = false) open var isCreated: Boolean = false,
    @SerializedName("id") override var remoteId: String? = null,
    @SerializedName("parentId") var parentId: String? = null,
    @SerializedName("createdDateTime") var createDate: Date? = null,
    @SerializedName("createdByUserId") var createdByUserId: String? = null,
    @SerializedName("createdByUserName") var createdByUserName: String? = null,
    @SerializedName("expirationDate") var expirationDate: Date? = null,
    @SerializedName("occupancyId") var occupancyId: String? = null,
    @SerializedName("startDate") var startDate: Date? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("typeId") var typeId: String? = null,
    @SerializedName("photoBlob") var photo: FrontDeskInstructionBlob? = null,
    @SerializedName("signatureBlob") var signature: FrontDeskInstructionBlob? = null,
    @Expose(serialize = false) var waiverTypeName: String? = null
) : RealmObject(), UserSession, ErrorEventHandler {

    /**
     * Remembered state mirrors isUpdated only; isCreated plays no part in it.
     */
    override val isRemembered: Boolean
        get() = isUpdated

    /**
     * The server id. It is null until remoteId is set.
     */
    override val fallback: String?
        get() = remoteId

    /**
     * Photo and signature are attached as whole blob objects, not split into per-field entries as
     * FrontDeskInstructionDto does.
     */
    override fun handleEvent(eventBuilder: EventBuilder) {
        eventBuilder
                .withExtra("Id", fallback)
                .withExtra("CreateDateUTC", createDate)
                .withExtra("EnteredByName", createdByUserName)
                .withExtra("ExpirationDate", expirationDate)
                .withExtra("StartDate", startDate)
                .withExtra("Text", text)
                .withExtra("TypeId", typeId)
                .withExtra("Photo", photo)
                .withExtra("Signature", signature)
    }

    /**
     * typeId comes from the caller rather than the source instruction, and createdByUserId and
     * createdByUserName come from enteredById and enteredByName. waiverTypeName is looked up only
     * when both the source type and its waiverTypeId are non-null, and parentId stays null.
     */
    constructor(instruction: FrontDeskInstruction2, typeId: String?, isUpdated: Boolean = false, isCreated: Boolean = false) :
            this(
                    localId = instruction.localId,
                    isUpdated = isUpdated,
                    isCreated = isCreated,
                    remoteId = instruction.remoteId,
                    createDate = instruction.createDate,
                    createdByUserId = instruction.enteredById,
                    createdByUserName = instruction.enteredByName,
                    expirationDate = instruction.expirationDate,
                    occupancyId = instruction.occupancyId,
                    startDate = instruction.startDate,
                    text = instruction.text,
                    typeId = typeId,
                    photo = instruction.photo?.let { FrontDeskInstructionBlob(it) },
                    signature = instruction.signature?.let { FrontDeskInstructionBlob(it) },
                    waiverTypeName = instruction.type?.waiverTypeId?.let { BLWaiverType.labelForId(it) }
            )
}

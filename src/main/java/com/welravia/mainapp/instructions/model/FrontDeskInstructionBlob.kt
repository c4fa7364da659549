/*
 * Persists a file attachment's blob metadata in Realm, keeping the upload URL and local URI out of
 * serialized output, and can be built by copying a FrontDeskInstructionDocument.
 */
package com.welravia.mainapp.instructions.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class FrontDeskInstructionBlob(
        @Expose(serialize = false) override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false) open var isUpdated: Boolean = false,
        @Expose(serialize = false) open var isCreated: Boolean = false,
        @SerializedName("blobId") open var blobId: String? = null,
        @SerializedName("fileName") var fileName: String? = null,
        @SerializedName("contentLength") var contentLength: Long? = null,
        @SerializedName("mimeType") var mimeType: String? = null,
        @SerializedName("readUrl") var readUrl: String? = null,
        @Expose(serialize = false) @SerializedName("uploadUrl") var uploadUrl: String? = null,
        @Expose(serialize = false) @SerializedName("localUri") var localUri: String? = null) : RealmObject(), UserSession {

    /**
     * As with the instruction, remembered state is read from isUpdated.
     */
    override val isRemembered: Boolean
        get() = isUpdated

    /**
     * The blob id serves as the fallback key, so it is null until blobId is set.
     */
    override val fallback: String?
        get() = blobId

    /**
     * Passes arguments by position in declared order, so the source's localId is kept and
     * isCreated is carried over, but isUpdated is always reset to false.
     */
    constructor(frontDeskInstructionDocument: FrontDeskInstructionDocument) : this(frontDeskInstructionDocument.localId, false,
            frontDeskInstructionDocument.isCreated, frontDeskInstructionDocument.blobId, frontDeskInstructionDocument.fileName,
            frontDeskInstructionDocument.contentLength, frontDeskInstructionDocument.mimeType, frontDeskInstructionDocument.readUrl,
            frontDeskInstructionDocument.uploadUrl, frontDeskInstructionDocument.localUri)
}

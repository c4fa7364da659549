/*
 * A photo stored in Realm and mapped to JSON by Gson. Fields flagged serialize = false hold local
 * sync and cache state, and the rest carry the server's photo data. The second constructor turns
 * an Attachment into an already-synced photo. handleEvent copies the server-facing fields onto a
 * Sentry event for error reports.
 */
package com.welravia.mainapp.requests.model

import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.Date
import java.util.UUID

open class RequestPhoto(
        @Expose(serialize = false)
        override var localId: String = UUID.randomUUID().toString(),
        @Expose(serialize = false)
        var isDirty: Boolean = false,
        @Expose(serialize = false)
        var isSynced: Boolean = false,
        @Expose(serialize = false)
        override val remoteId: String? = null,
        @Expose(serialize = false)
        var uploadPath: String? = null,
        @Expose(serialize = false)
        var isCached: Boolean = false,
        @SerializedName("Guid")
        var guid: String? = null,
        @SerializedName("Caption")
        val caption: String? = null,
        @SerializedName("ImageUrl")
        var imageUrl: String? = null,
        @SerializedName("RawData")
        var rawData: IntArray? = null,
        @SerializedName("TypeId")
        val typeId: Int? = null,
        @SerializedName("TypeName")
        private val typeName: String? = null,
        @SerializedName("UploadUserId")
        val uploadUserId: String? = null,
        @SerializedName("IsResidentPhoto")
        val isResidentPhoto: Boolean = false,
        @SerializedName("UploadDate")
        val uploadDate: Date? = null)
    : RealmObject(), UserSession, ErrorEventHandler {

    /**
     * Copies the local id and content fields and sets isSynced to true. remoteId, guid, uploadPath
     * and typeName keep their defaults, and isDirty and isCached stay false. Any request holding a
     * photo built this way gets false from ServiceRequest.canSubmit.
     */
    constructor(attachment: Attachment) : this (
            localId = attachment.localId,
            isSynced = true,
            caption = attachment.caption,
            imageUrl = attachment.imageUrl,
            rawData = attachment.rawData,
            typeId = attachment.typeId,
            uploadUserId = attachment.uploadUserId,
            isResidentPhoto = attachment.isResidentPhoto,
            uploadDate = attachment.uploadDate
    )

    /**
     * Each withExtra returns the same builder, which is what lets the calls chain. Null values go
     * in as they are.
     */
    override fun handleEvent(eventBuilder: EventBuilder) {
        // The keys match the serialized names, and the private typeName is included too. Local
        // flags such as isDirty, isSynced, isCached, rawData and uploadPath are not recorded.
        eventBuilder.withExtra("Caption", caption)
                .withExtra("ImageUrl", imageUrl)
                .withExtra("TypeId", typeId)
                .withExtra("TypeName", typeName)
                .withExtra("UploadUserId", uploadUserId)
                .withExtra("IsResidentPhoto", isResidentPhoto)
                .withExtra("UploadDate", uploadDate)
                .withExtra("Guid", guid)
    }
}

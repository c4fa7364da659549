package com.welravia.mainapp.requests.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.UUID

/**
 * A photo on a repair request as the form and the editor use it. filePath is a local file for a
 * photo added here and the server's image url for a stored one; url and imageUrl read it.
 */
@Parcelize
data class Attachment(
    var id: String = UUID.randomUUID().toString(),
    var filePath: String? = null,
    var caption: String? = null,
    var isPhoto: Boolean = true,
    var isEditable: Boolean = true,
    var isDeleted: Boolean = false,
    var isNew: Boolean = false,
    var isChanged: Boolean = false,
    var requesterId: String? = null,
    var date: Date? = null,
    var rawData: IntArray? = null,
    var typeId: Int? = null,
    var uploadUserId: String? = null,
    var isResidentPhoto: Boolean = true,
    var uploadDate: Date? = null
) : Parcelable {

    constructor(photo: RequestPhoto) : this(
        id = photo.localId,
        filePath = photo.imageUrl,
        caption = photo.caption,
        isEditable = photo.isResidentPhoto,
        requesterId = photo.uploadUserId,
        date = photo.uploadDate,
        typeId = photo.typeId,
        uploadUserId = photo.uploadUserId,
        isResidentPhoto = photo.isResidentPhoto,
        uploadDate = photo.uploadDate
    )

    val localId: String
        get() = id

    val url: String?
        get() = filePath

    val imageUrl: String?
        get() = filePath
}

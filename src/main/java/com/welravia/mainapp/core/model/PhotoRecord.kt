/*
 * Realm-stored photo record that Gson can also turn into JSON. Its bookkeeping fields are marked
 * @Expose(serialize = false), while category, image URL and image data map to the Category,
 * ImageUrl and Image keys. It implements UserSession by treating the upload flag as isRemembered,
 * localId as id and remoteId as fallback. It can also add its category and URL to a Sentry event.
 */
package com.welravia.mainapp.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.UUID

@Suppress("RedundantOverride", "RedundantSuppression")
open class PhotoRecord
@JvmOverloads
constructor(
    localId: String = UUID.randomUUID().toString(),
    uploaded: Boolean = false,
    deleted: Boolean = false,
    remoteId: String? = null,
    pinned: Boolean = false,
    category: String? = null,
    image: IntArray? = null,
    imageUrl: String? = null) : RealmObject(), UserSession {
    @field:Expose(serialize = false)
    final override var localId: String

    @field:Expose(serialize = false)
    var isUpdated: Boolean

    @field:Expose(serialize = false)
    var isDeleted: Boolean

    @field:Expose(serialize = false)
    final override var remoteId: String?

    @field:Expose(serialize = false)
    var pinned: Boolean

    @field:SerializedName("Category")
    var category: String?

    @field:SerializedName("ImageUrl")
    var imageUrl: String?

    @field:SerializedName("Image")
    var image: IntArray?

    constructor(photo: LocalPhoto) : this(localId = photo.localId,
        uploaded = true,
        deleted = true,
        remoteId = null,
        pinned = false,
        category = photo.category,
        image = null,
        imageUrl = photo.imageUrl)

    // Assigns the constructor arguments to the properties declared above without initializers.
    init {
        this.localId = localId
        this.isUpdated = uploaded
        this.isDeleted = deleted
        this.remoteId = remoteId
        this.pinned = pinned
        this.category = category
        this.image = image
        this.imageUrl = imageUrl
    }

    // Reports the uploaded flag passed to the constructor.
    override val isRemembered: Boolean get() {
        return this.isUpdated
    }

    // Reading or writing id goes straight to localId.
    override var id: String
        get() = this.localId
        set(value) {
            this.localId = value
        }

    override val userId: String?
        get() = super<UserSession>.userId

    override val fallback: String?
        get() = this.remoteId

    // keyPrefix namespaces the extras, so the prefix photo gives the keys photo.Category and
    // photo.ImageUrl.
    fun addFieldsToEvent(keyPrefix: String, eventBuilder: EventBuilder) {
        eventBuilder
            .withExtra("$keyPrefix.Category", this.category)
            .withExtra("$keyPrefix.ImageUrl", this.imageUrl)
    }
}

/*
 * Amenity3 is a Realm-persisted amenity that Gson fills from the server keys "Id", "Name" and
 * "ThumbnailImageUrl", while localId, pending and hidden are marked to be left out of
 * serialization. Its fields are private and read through getters, and the UserSession members map
 * onto them: pending becomes isRemembered, the server id becomes fallback, and localId becomes
 * token.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * [Amenity3] is the Realm object for persisting amenities.
 */
open class Amenity3(

  @Expose(serialize = false)
  override var localId: String = UUID.randomUUID().toString(),

  @SerializedName("Id")
  override var id: String? = null,

  @Expose(serialize = false)
  private var pending: Boolean = false,

  @Expose(serialize = false)
  private var hidden: Boolean = false,

  @SerializedName("Name")
  private var displayName: String? = null,

  @SerializedName("ThumbnailImageUrl")
  private var thumbnailName: String? = null

) : RealmObject(),
  UserSession{
  override val isRemembered: Boolean
    get() = pending

  override val fallback: String?
    get() = id

  val name: String?
    get() = displayName

  val thumbnail: String?
    get() = thumbnailName

  open val isHiddenFlag: Boolean
    get() = hidden

  /**
   * True only when the amenity is neither pending nor hidden; for example, pending false and
   * hidden true gives false. Because isHiddenFlag is open, a subclass override also changes this
   * result.
   */
  val isAvailable: Boolean
    get() = !isRemembered && !isHiddenFlag

  // The sync flags the repositories query by name (nothing here edits amenities locally).
  var isCreated: Boolean = false; var isUpdated: Boolean = false

  /**
   * Assigning null keeps the current localId, so token never becomes null.
   */
  override var token: String?
    get() = localId
    set(value) { localId = value ?: localId }
}

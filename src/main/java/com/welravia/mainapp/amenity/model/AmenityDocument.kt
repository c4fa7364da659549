/*
 * AmenityDocument is a Realm record for a file attached to a reservation, mapped from the server
 * keys id, status, accessUri, fileName, size and type. storagePath, modifiedTime, pending and
 * hidden are kept only locally and are marked not to be serialized. AmenityReservation2 reads
 * fallback, localId, accessUriText, storagePathText, fileNameText and sizeText to build each
 * ReservationDocumentEntry.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class AmenityDocument(

  @Expose(serialize = false)
  override var localId: String = UUID.randomUUID().toString(),

  @SerializedName("id")
  override var id: String? = null,

  @Expose(serialize = false)
  private var pending: Boolean = false,

  @Expose(serialize = false)
  private var hidden: Boolean = false,

  @Expose(serialize = false)
  private var storagePath: String? = null,

  @Expose(serialize = false)
  private var modifiedTime: Long? = null,

  @SerializedName("status")
  private var status: String? = null,

  @SerializedName("accessUri")
  private var accessUri: String? = null,

  @SerializedName("fileName")
  private var fileName: String? = null,

  @SerializedName("size")
  private var size: Int? = null,

  @SerializedName("type")
  private var type: String? = null

) : RealmObject(), UserSession {
  override val isRemembered: Boolean
    get() = pending

  /**
   * Stays null until the server assigns an id, and AmenityReservation2 drops any document whose
   * fallback is null.
   */
  override val fallback: String?
    get() = id

  val accessUriText: String?
    get() = accessUri

  var fileNameText: String?
    get() = fileName
    set(value) { fileName = value }

  /**
   * Holds a local path string, which AmenityReservation2 turns into a Uri with Uri.parse.
   */
  var storagePathText: String?
    get() = storagePath
    set(value) { storagePath = value }

  var sizeText: Int?
    get() = size
    set(value) { size = value }

  val typeText: String?
    get() = type

  /**
   * Writes the same field as the modifiedTimeText setter, so the two are interchangeable.
   */
  fun updateModifiedTime(value: Long?) {
    modifiedTime = value
  }

  var modifiedTimeText: Long?
    get() = modifiedTime
    set(value) { modifiedTime = value }
}

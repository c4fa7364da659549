/*
 * AmenityRecurrence is a Realm record for a reservation's repeat rule, with the server's
 * "recurrenceId" as its id along with frequency, tagPattern and isOccurrence. Only the UserSession
 * members are readable here, and AmenityReservation2 only checks whether a recurrence is present.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

open class AmenityRecurrence(

  @Expose(serialize = false)
  override var localId: String = UUID.randomUUID().toString(),

  @SerializedName("recurrenceId")
  override var id: String? = null,

  @Expose(serialize = false)
  private var pending: Boolean = false,

  @Expose(serialize = false)
  private var hidden: Boolean = false,

  @SerializedName("frequency")
  private var frequency: String? = null,

  @SerializedName("tagPattern")
  private var tagPattern: String? = null,

  @SerializedName("isOccurrence")
  private var isOccurrence: Boolean = false

) : RealmObject(), UserSession {
  override val isRemembered: Boolean
    get() = pending

  /**
   * Returns the server recurrence id, which stays null until the server has assigned one.
   */
  override val fallback: String?
    get() = id
}

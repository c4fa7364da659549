/*
 * Describes one event category as a Realm object mapped by Gson, carrying its property id, full
 * and short descriptions, colour fields, active flag and sort order. Only description is public.
 * Event2 links to it through its location field. It answers UserSession by reading dirty, localId
 * and id, the same way the other event models do.
 */
package com.welravia.mainapp.eventlog.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * order is a nullable Int, so when JSON omits "Order" it stays null rather than becoming 0. active
 * defaults to false when "IsActive" is absent.
 */
open class EventCategory(override var localId: String = UUID.randomUUID().toString(),
                         @SerializedName("Id")
                         override var id: String? = null,
                         private var dirty: Boolean = false,
                         private var deleted: Boolean = false,
                         @SerializedName("PropertyId")
                         private var propertyId: String? = null,
                         @SerializedName("Description")
                         var description: String? = null,
                         @SerializedName("AbbreviatedDescription")
                         private var abbreviatedDescription: String? = null,
                         @SerializedName("FontColor")
                         private var fontColor: String? = null,
                         @SerializedName("BackColor")
                         private var backColor: String? = null,
                         @SerializedName("ColorName")
                         private var colorName: String? = null,
                         @SerializedName("IsActive")
                         private var active: Boolean = false,
                         @SerializedName("Order")
                         private var order: Int? = null) : RealmObject(), UserSession {

  /**
   * The value of dirty is fixed at construction or load, since this class exposes no way to change
   * it.
   */
  override val isRemembered: Boolean get() = dirty

  // Exposes the local primary key through the interface
  override var token: String
    get() = localId
    set(value) {
      localId = value
    }

  /**
   * Gives the id, which may be null for a category created locally.
   */
  override val fallback: String? get() {
    return id
  }

}

/*
 * Holds one event record as a Realm object that Gson maps to and from JSON, each @SerializedName
 * giving the JSON key for its field. Its type and location are linked EventLogCategory and
 * EventCategory objects, and its authorizations are a RealmList of EventAuthorization, so those
 * objects are stored as links of this one. Through UserSession it reports its dirty flag as
 * isRemembered, its localId as token and its id as fallback. setDirtyFlag is the one method here
 * that changes that flag.
 */
package com.welravia.mainapp.eventlog.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor that Realm
 * needs. The class is open so Realm can subclass it. A new instance gets a random UUID as localId,
 * while id stays null unless it is set or read from JSON.
 */
open class Event2(override var localId: String = UUID.randomUUID().toString(),
                  @SerializedName("Id")
                  override var id: String? = null,
                  private var dirty: Boolean = false,
                  private var deleted: Boolean = false,
                  @SerializedName("CloseComment")
                  private var closeComment: String? = null,
                  @SerializedName("CloseDate")
                  private var closeDate: Date? = null,
                  @SerializedName("CloseDateOld")
                  private var closeDateOld: Date? = null,
                  @SerializedName("CloseUserId")
                  private var closeUserId: String? = null,
                  @SerializedName("Description")
                  private var description: String? = null,
                  @SerializedName("IsOpen")
                  private var open: Boolean = false,
                  @SerializedName("LastChangeDate")
                  private var lastChangeDate: Date? = null,
                  @SerializedName("LocationId")
                  private var locationId:String? = null,
                  @SerializedName("NotificationUserId")
                  private var notificationUserId:String? = null,
                  @SerializedName("OpenComment")
                  var openComment:String? = null,
                  @SerializedName("OpenDate")
                  var openDate:Date? = null,
                  @SerializedName("OpenDateOld")
                  var openDateOld:Date? = null,
                  @SerializedName("OpenUserId")
                  private var openUserId:String? = null,
                  @SerializedName("PropertyId")
                  private var propertyId:String? = null,
                  @SerializedName("TypeId")
                  private var typeId:String? = null,
                  @SerializedName("UnitOccupancyId")
                  private var unitOccupancyId: String? = null,
                  @SerializedName("Type")
                  var type: EventLogCategory? = null,
                  @SerializedName("Location")
                  var location: EventCategory? = null,
                  @SerializedName("Authorizations")
                  var authorizations: RealmList<EventAuthorization>? = null) : RealmObject(),
UserSession {

  // Reports the dirty flag, which is false unless it was passed in or set through setDirtyFlag.
  override val isRemembered: Boolean get() = dirty

  // Exposes the local primary key through the interface
  override var token: String
    get() = localId
    set(value) {
      localId = value
    }

  // Gives the id, which is null for a record that has not yet been given one.
  override val fallback: String? get() = id

  // If this object is managed by Realm, this write must happen inside a write transaction.
  open fun setDirtyFlag(dirty: Boolean) {
    this.dirty = dirty
  }

}

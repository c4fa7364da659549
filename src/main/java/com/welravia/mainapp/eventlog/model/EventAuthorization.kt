/*
 * Stores one authorization entry as a Realm object that Gson maps to and from JSON, with eventId
 * holding the id of the event it belongs to. Only the date, name and authorized flag are public.
 * It answers UserSession the same way Event2 does: dirty as isRemembered, localId as token and id
 * as fallback.
 */
package com.welravia.mainapp.eventlog.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

/**
 * All defaults give Realm its no-argument constructor. A fresh object starts with a random
 * localId, a null id and authorized false.
 */
open class EventAuthorization(override var localId: String = UUID.randomUUID().toString(),
                              @SerializedName("Id")
                              override var id: String? = null,
                              private var dirty: Boolean = false,
                              private var deleted: Boolean = false,
                              @SerializedName("EventId")
                              private var eventId: String? = null,
                              @SerializedName("AuthorizationDate")
                              var authorizationDate: Date? = null,
                              @SerializedName("AuthorizedBy")
                              private var authorizedBy: String? = null,
                              @SerializedName("AuthorizedName")
                              var authorizedName: String? = null,
                              @SerializedName("IsAuthorized")
                              var authorized: Boolean = false) : RealmObject(),
                                                                 UserSession {

  /**
   * No setter for dirty exists here, so this reads whatever value the object was built or loaded
   * with.
   */
  override val isRemembered: Boolean get() = dirty

  // Exposes the local primary key through the interface
  override var token: String
    get() = localId
    set(value) {
      localId = value
    }

  /**
   * Returns null until an id has been set or parsed.
   */
  override val fallback: String? get() {
    return id
  }

}

/*
 * Holds one amenity calendar entry as a Realm record mapped to JSON whose keys are capitalized,
 * such as "Id", "Starts" and "Ends". Its localId primary key, server id, pending and dirty flags,
 * isSynced and token behave the same way as in AmenityBooking.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID
import kotlin.Pair

open class AmenityCalendarEvent constructor(
    @PrimaryKey
    @Expose(serialize = false)
    public override var localId: String = UUID.randomUUID().toString(),

    @SerializedName(value = "Id")
    public override var serverId: String? = null,

    @Expose(serialize = false)
    public var isPending: Boolean = false,

    @Expose(serialize = false)
    public open var isDirty: Boolean = false,

    amenityId: Int? = null,

    amenityName: String? = null,

    amenityThumbnailUrl: String? = null,

    description: String? = null,

    starts: Date? = null,

    ends: Date? = null,


    isAllDay: Boolean = false,

    recurrence: String? = null,

    status: Int? = null,

    sourceBuildingName: String? = null,

    sourceShare: Boolean = false,

    targetShare: Boolean = false

): RealmObject(), UserSession {

    @SerializedName("AmenityThumbnailImageUrl")
    var amenityThumbnailUrl: String? = amenityThumbnailUrl

    @SerializedName("SourceBuildingName")
    var sourceBuildingName: String? = sourceBuildingName

    /**
     * Stores the recurrence constructor argument under the JSON key "RecurrenceState", kept as a
     * raw string.
     */
    @SerializedName("RecurrenceState")
    var recurrenceState: String? = recurrence

    /**
     * Fed by the status constructor argument.
     */
    @SerializedName("StatusId")
    var statusId: Int? = status

    @SerializedName("AmenityId")
    var amenityId: Int? = amenityId

    @SerializedName("AmenityName")
    var amenityName: String? = amenityName

    @SerializedName("Description")
    var description: String? = description

    @SerializedName("Starts")
    var starts: Date? = starts

    @SerializedName("Ends")
    var ends: Date? = ends

    @SerializedName("IsAllDay")
    var isAllDay: Boolean = isAllDay

    /**
     * The sourceShare and targetShare arguments land in isSourceShare and isTargetShare.
     */
    @SerializedName("IsSourceShare")
    var isSourceShare: Boolean = sourceShare

    @SerializedName("IsTargetShare")
    var isTargetShare: Boolean = targetShare

    // True when there are no local changes waiting to be sent
    val isSynced: Boolean
        get() = !isPending && !isDirty

    /**
     * Same format as AmenityBooking.uniqueKey but built from starts, e.g. "(7, null)" when no
     * start time is set.
     */
    fun uniqueKey(): String = Pair(serverId, starts).toString()

  /**
   * Null assignments are ignored, leaving the primary key localId unchanged.
   */
  override var token: String?
    get() = localId
    set(value) { localId = value ?: localId }
}

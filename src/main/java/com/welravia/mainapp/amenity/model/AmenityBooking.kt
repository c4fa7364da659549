/*
 * Holds one amenity booking as a Realm record that Gson also reads from and writes to JSON. A
 * random UUID localId is the primary key, and the server's "id" fills serverId. isPending and
 * isDirty track unsent local edits and feed isSynced, and token exposes localId through
 * UserSession.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID
import kotlin.Pair

/**
 * Constructor parameters without val or var only seed the properties declared in the body, so
 * blobs ends up stored as amenityList.
 */
open class AmenityBooking constructor(
    @PrimaryKey
    @Expose(serialize = false)
    public override var localId: String = UUID.randomUUID().toString(),

    @SerializedName(value = "id")
    public override var serverId: String? = null,

    @Expose(serialize = false)
    public var isPending: Boolean = false,

    @Expose(serialize = false)
    public open var isDirty: Boolean = false,

    amenityId: String? = null,

    amenity: Amenity2? = null,

    startDateTime: Date? = null,

    endDateTime: Date? = null,

    statusId: String? = null,

    unitId: Int? = null,

    description: String? = null,

    activityLog: RealmList<AmenityReservation>? = null,

    // Accepted but not stored
    blobIds: RealmList<String>? = null,

    blobs: RealmList<AmenityDocument>? = null,

    recurrence: AmenityRecurrence? = null,

    // Accepted but not stored
    isSelected: Boolean = false

) : RealmObject(), UserSession{

    @SerializedName(value = "amenity")
    var amenity: Amenity2? = amenity

    @SerializedName(value = "startDateTime")
    var startDateTime: Date? = startDateTime

    @SerializedName(value = "endDateTime")
    var endDateTime: Date? = endDateTime

    @SerializedName(value = "statusId")
    var statusId: String? = statusId

    @SerializedName(value = "unitId")
    var unitId: Int? = unitId

    @SerializedName(value = "description")
    var description: String? = description

    @SerializedName(value = "activityLog")
    var activityLog: RealmList<AmenityReservation>? = activityLog

    @SerializedName(value = "amenityId")
    var amenityId: String? = amenityId

    /**
     * Filled from the JSON "blobs" array when read, but marked to be left out when written.
     */
    @Expose(deserialize = true, serialize = false)
    @SerializedName(value = "blobs")
    var amenityList: RealmList<AmenityDocument>? = blobs

    @SerializedName(value = "recurrence")
    var recurrence: AmenityRecurrence? = recurrence

    // True when there are no local changes waiting to be sent
    val isSynced: Boolean
        get() = !isPending && !isDirty

    /**
     * Pair's toString joins both parts, so serverId "42" with no start date gives "(42, null)",
     * and one serverId with two different start times yields two different keys.
     */
    fun uniqueKey(): String = Pair(serverId, startDateTime).toString()

    /**
     * Reads and writes go straight to the primary key localId; assigning null keeps the current
     * localId instead of clearing it.
     */
    override var token: String?
        get() = localId
        set(value) { localId = value ?: localId }

    fun assignAmenity(value: Amenity2) { amenity = value }
}

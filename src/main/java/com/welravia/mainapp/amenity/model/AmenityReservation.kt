/*
 * Holds one entry of a booking's activity log, stored by Realm and filled from JSON;
 * AmenityBooking keeps a list of these. It pairs a random UUID localId primary key with the server
 * "id", and isPending and isDirty are marked to stay out of written JSON.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * Every field from typeId on arrives only through a constructor parameter and is copied into a
 * body property with the same JSON key.
 */
open class AmenityReservation constructor(
    @PrimaryKey
    @Expose(serialize = false)
    public override var localId: String = UUID.randomUUID().toString(),

    @SerializedName(value = "id")
    public override var serverId: String? = null,

    @Expose(serialize = false)
    public var isPending: Boolean = false,

    @Expose(serialize = false)
    public var isDirty: Boolean = false,

    typeId: String? = null,

    reservationId: String? = null,

    createdDateTime: Date? = null,

    submittedBy: Int? = null,

    reservedForUserId: Int? = null,

    typeDescription: String? = null,

    categoryTitle: String? = null,

    categoryColor: String? = null

    ) : RealmObject(), UserSession{

    @SerializedName("typeId")
    var typeId: String? = typeId

    @SerializedName("reservationId")
    var reservationId: String? = reservationId

    @SerializedName("createdDateTime")
    var createdDateTime: Date? = createdDateTime

    @SerializedName("submittedBy")
    var submittedBy: Int? = submittedBy

    /**
     * User references here are integers, while reservationId and typeId are strings.
     */
    @SerializedName("reservedForUserId")
    var reservedForUserId: Int? = reservedForUserId

    @SerializedName("typeDescription")
    var typeDescription: String? = typeDescription

    @SerializedName("categoryTitle")
    var categoryTitle: String? = categoryTitle

    @SerializedName(value = "categoryColor")
    var categoryColor: String? = categoryColor
}

/*
 * Realm-stored record tying an Offer to a property, read from server JSON through Gson
 * annotations. The embedded Property and Offer objects travel alongside their plain OfferId and
 * PropertyId keys. serverId, localId, isActive and isPendingDeletion are local bookkeeping marked
 * @Expose(serialize = false).
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.RealmMembers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

/**
 * Has no body of its own; serverId, localId and isActive satisfy RealmMembers.
 */
open class ServiceOffer(
    @Expose(serialize = false)
    override var serverId: String? = null,

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    override var isActive: Boolean = false,

    @Expose(serialize = false)
    var isPendingDeletion: Boolean = false,

    @SerializedName("Property")
    var property: BLServiceFormProperty? = null,

    @SerializedName("Offer")
    var offer: Offer? = null,

    @SerializedName("OfferId")
    var offerId: String? = null,

    @SerializedName("PropertyId")
    var propertyId: String? = null,

    @SerializedName("DeactivatedDate")
    var deactivatedDate: Date? = null,

    @SerializedName("isApproved")
    var isApproved: Boolean = false

) : RealmObject(), RealmMembers

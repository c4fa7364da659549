/*
 * Occupant account kept in Realm and mapped to JSON by Gson, which also writes its user id and
 * waiver flag into Sentry events.
 */
package com.welravia.mainapp.servicesandoffers.model

import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.UUID

/**
 * Every parameter has a default, giving the no-argument constructor Realm needs; a fresh localId
 * is a random UUID.
 */
open class OccupantAccount(
    @SerializedName("UserId")
    override var remoteId: String? = null,

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    var isActive: Boolean = false,

    @Expose(serialize = false)
    open var isOwner: Boolean = false,

    @SerializedName("IsServicesWaiverConfirmed")
    var isServicesWaiverConfirmed: Boolean = false,
) : RealmObject(), UserSession, ErrorEventHandler {
    /**
     * Copies the ids and waiver flag from the profile and marks the account as owner; isActive
     * stays false.
     */
    constructor(occupantProfile: OccupantProfile): this(
        remoteId = occupantProfile.userId,
        localId = occupantProfile.localId,
        isOwner = true,
        isServicesWaiverConfirmed = occupantProfile.isServicesWaiverConfirmed
    )

    /**
     * Keys are prefixed, so prefix "Owner" writes "Owner.UserId"; handleEvent writes the same two
     * values without a prefix.
     */
    fun addEventData(keyPrefix: String, eventBuilder: EventBuilder) {
        eventBuilder
            .withExtra("$keyPrefix.UserId", remoteId)
            .withExtra("$keyPrefix.IsServicesWaiverConfirmed", isServicesWaiverConfirmed)
    }

    override fun handleEvent(eventBuilder: EventBuilder) {
        eventBuilder
            .withExtra("UserId", remoteId)
            .withExtra("IsServicesWaiverConfirmed", isServicesWaiverConfirmed)
    }
}

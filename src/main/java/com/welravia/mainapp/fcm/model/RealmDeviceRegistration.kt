/*
 * Realm-persisted form of a device registration, whose Gson annotations name the server's JSON
 * fields, such as PnsHandle for the token. Bookkeeping fields (serverId, localId, the two sync
 * flags and the audit dates and users) carry @Expose(serialize = false). The secondary constructor
 * turns the DeviceRegistration model into a new local record. As an ErrorEventHandler, it copies
 * selected fields onto a Sentry event. The class is open because Realm's Kotlin models must allow
 * subclassing.
 */
package com.welravia.mainapp.fcm.model

import com.welravia.mainapp.core.model.ErrorEventHandler
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.sentry.event.EventBuilder
import java.util.Date
import java.util.UUID

open class RealmDeviceRegistration(
    @Expose(serialize = false)
    override var serverId: String? = null,

    @Expose(serialize = false)
    override var localId: String = UUID.randomUUID().toString(),

    @Expose(serialize = false)
    var isUpdated: Boolean = false,


    @Expose(serialize = false)
    var isCreated: Boolean = false,

    @Expose(serialize = false)
    @SerializedName("CreateDate")
    var createDate: Date? = null,
    @Expose(serialize = false)
    @SerializedName("CreateUserId")
    var createUserId: String? = null,

    @Expose(serialize = false)
    @SerializedName("ChangeDate")
    var changeDate: Date? = null,

    @Expose(serialize = false)
    @SerializedName("ChangeUserId")
    var changeUserId: String? = null,

    @SerializedName("ApplicationId")
    var applicationId: Int? = null,
    @SerializedName("DeviceId")
    var deviceId: String? = null,
    @SerializedName("PnsHandle")
    var pnsHandle: String? = null,
    @SerializedName("CurrentUserId")
    var currentUserId: String? = null,
    @SerializedName("IsActive")
    var isActive: Boolean? = false
) : UserSession, ErrorEventHandler, RealmObject() {

    /**
     * Builds a record that counts as newly created. isCreated is true, isUpdated is false, and
     * serverId plus all audit fields start as null. The model's registrationToken is stored as
     * pnsHandle and its userId as currentUserId.
     */
    constructor(deviceRegistration: DeviceRegistration) : this(
        serverId = null,
        localId = deviceRegistration.localId,
        isUpdated = false,
        isCreated = true,
        createDate = null,
        createUserId = null,
        changeDate = null,
        changeUserId = null,
        applicationId = deviceRegistration.applicationId,
        deviceId = deviceRegistration.deviceId,
        pnsHandle = deviceRegistration.registrationToken,
        currentUserId = deviceRegistration.userId,
        isActive = deviceRegistration.isActive
    )

    // The repository's names for the two sync flags the queries read as isUpdated and isCreated.
    var synced: Boolean get() = isUpdated; set(value) { isUpdated = value }
    var deleted: Boolean get() = isCreated; set(value) { isCreated = value }

    /**
     * Adds ChangeUserId, ApplicationId, DeviceId, CurrentUserId and IsActive as extras on the
     * given Sentry event builder. pnsHandle is not among them. The chain's return value is
     * discarded, so the extras take effect through the builder that was passed in.
     */
    override fun handleEvent(eventBuilder: EventBuilder) {
        eventBuilder
            .withExtra("ChangeUserId", changeUserId)
            .withExtra("ApplicationId", applicationId)
            .withExtra("DeviceId", deviceId)
            .withExtra("CurrentUserId", currentUserId)
            .withExtra("IsActive", isActive)
    }
}

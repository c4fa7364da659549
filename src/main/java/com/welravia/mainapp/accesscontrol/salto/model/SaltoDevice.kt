/*
 * Describes one Salto lock device as a Realm-persisted model that Gson fills from JSON, with each
 * server field mapped through its SerializedName key. It nests other models for floor, schedule,
 * iq and repeater. It also implements UserSession, so code that handles sessions can treat a
 * device like the other stored records: active decides isRemembered and serverId serves as the
 * fallback.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * localId is generated on the device and has no SerializedName, while serverId is read from the
 * JSON id key. Battery level and the various states arrive as strings, not numbers or enums.
 */
open class SaltoDevice(
        override var localId: String = UUID.randomUUID().toString(),
        @SerializedName("id")
        override var serverId: String? = null,
        var active: Boolean = false,
        var archived: Boolean = false,
        @SerializedName("customer_reference")
        var customerReference: String? = null,
        @SerializedName("mac")
        var mac: String? = null,
        @SerializedName("floor")
        var floor: SaltoLock? = null,
        @SerializedName("locked_state")
        var lockedState: String? = null,
        @SerializedName("lock_type")
        var lockType: String? = null,
        @SerializedName("online")
        var online: Boolean = false,
        @SerializedName("iq_link_state")
        var iqLinkState: String? = null,
        @SerializedName("tag_registration_state")
        var tagRegistrationState: String? = null,
        @SerializedName("battery_level")
        var batteryLevel: String? = null,
        @SerializedName("left_open_alarm")
        var leftOpenAlarm: Boolean = false,
        @SerializedName("intrusion_alarm")
        var intrusionAlarm: Boolean = false,
        @SerializedName("easy_office_mode_schedule")
        var easyOfficeModeSchedule: SaltoSchedule? = null,
        @SerializedName("iq")
        var iq: SaltoDevice2? = null,
        @SerializedName("repeater")
        var repeater: SaltoCustomerEntity? = null,
        @SerializedName("privacy_mode")
        var privacyMode: Boolean = false,
        @SerializedName("communication_type")
        var communicationType: String? = null,
        @Expose(serialize = false)
        var isFavourite: Boolean = false
): RealmObject(), UserSession {
    // The device is remembered only while active is true, regardless of archived or online.
    override val isRemembered: Boolean get() = active

    override val fallback: String? get() = serverId

}

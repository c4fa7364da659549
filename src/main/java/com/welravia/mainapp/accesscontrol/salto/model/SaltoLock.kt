/*
 * Defines two lock shapes. One is a Realm-stored, Gson-mapped record whose number, customer
 * reference and lock count can only be set through the constructor or deserialization. The other
 * is an immutable view built from a SaltoDevice: it copies the device's fields one by one and
 * wraps each nested part in its own model type.
 */
package com.welravia.mainapp.accesscontrol.salto.model

import com.welravia.mainapp.core.model.Identifiable
import com.welravia.mainapp.core.model.UserSession
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.UUID

/**
 * remoteId is read from the JSON id key and fallback returns that same value, so fallback stays
 * null until a server id arrives.
 */
open class SaltoLock(
    override var localId: String = UUID.randomUUID().toString(),

    @SerializedName("id")
    override var remoteId: String? = null,

    private var enabled: Boolean = false,

    private var deleted: Boolean = false,

    number: Int? = null,

    customerReference: String? = null,

    lockCount: Int? = null
) : RealmObject(), UserSession {
    @SerializedName("number")
    var number: Int? = number
        private set

    @SerializedName("customer_reference")
    var customerReference: String? = customerReference
        private set

    /**
     * Kept nullable, so a missing lock_count key leaves it null instead of zero.
     */
    @SerializedName("lock_count")
    var lockCount: Int? = lockCount
        private set

    override val fallback: String?
        get() = remoteId

    /**
     * Reports the private enabled flag, which is false for a newly created lock.
     */
    override val isRemembered: Boolean
        get() = enabled
}

/**
 * As a data class, equals and hashCode compare every constructor property, including the private
 * localId and isFavourite, so two views of the same lock are unequal when only the favourite flag
 * differs.
 */
data class SaltoLock2(
    private val localId: String,
    val remoteId: String? = null,
    val customerReference: String? = null,
    val mac: String? = null,
    val floor: SaltoLockFloor? = null,
    val lockedState: String? = null,
    val lockType: String? = null,
    val online: Boolean? = null,
    val iqLinkState: String? = null,
    val tagRegistrationState: String? = null,
    val batteryLevel: String? = null,
    val leftOpenAlarm: Boolean? = null,
    val intrusionAlarm: Boolean? = null,
    val easyOfficeModeSchedule: SaltoLockEasyOfficeModeSchedule? = null,
    val iq: SaltoLockIq? = null,
    val repeater: SaltoLockRepeater? = null,
    val privacyMode: Boolean? = null,
    val communicationType: String? = null,
    val isFavourite: Boolean = false
) : Identifiable {
    /**
     * The Identifiable id is the non-null local id rather than remoteId, so a lock has an id
     * before the server assigns one.
     */
    override val id: String
        get() = localId

    /**
     * Each nested part is converted only when present, so a null floor, schedule, iq or repeater
     * stays null. isFavourite takes the device's isFavourite flag.
     */
    constructor(blSaltoLock: SaltoDevice) : this(
        localId = blSaltoLock.localId,
        remoteId = blSaltoLock.serverId,
        customerReference = blSaltoLock.customerReference,
        mac = blSaltoLock.mac,
        floor = blSaltoLock.floor?.let { SaltoLockFloor(it) },
        lockedState = blSaltoLock.lockedState,
        lockType = blSaltoLock.lockType,
        online = blSaltoLock.online,
        iqLinkState = blSaltoLock.iqLinkState,
        tagRegistrationState = blSaltoLock.tagRegistrationState,
        batteryLevel = blSaltoLock.batteryLevel,
        leftOpenAlarm = blSaltoLock.leftOpenAlarm,
        intrusionAlarm = blSaltoLock.intrusionAlarm,
        easyOfficeModeSchedule = blSaltoLock.easyOfficeModeSchedule?.let {
            SaltoLockEasyOfficeModeSchedule(it)
        },
        iq = blSaltoLock.iq?.let { SaltoLockIq(it) },
        repeater = blSaltoLock.repeater?.let { SaltoLockRepeater(it) },
        privacyMode = blSaltoLock.privacyMode,
        communicationType = blSaltoLock.communicationType,
        isFavourite = blSaltoLock.isFavourite
    )
}

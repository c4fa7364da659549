/*
 * Stores a mobile key as a Realm object and exposes it as a UserSession. localId defaults to a
 * fresh random UUID and serves as the primary key. isRemembered mirrors active, fallback returns
 * key, and userId is built from the remote id and the location ids.
 */
package com.welravia.mainapp.accesscontrol.tlj.model

import com.welravia.mainapp.core.model.UserSession
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.UUID

open class BLTljMobileKey(
    @PrimaryKey override var localId: String = UUID.randomUUID().toString(),
    @Required var key: String? = null,
    var active: Boolean = false,
    var locked: Boolean = false,
    var kid: Long? = null,
    var mobileKeyId: String? = null,
    var serialNumber: String? = null,
    var deviceId: String? = null,
    var macAddress: String? = null,
    override var token: String? = null,
    var status: String? = null,
    var publicKey: String? = null,
    var tenantId: Int? = null,
    var areaId: Int? = null,
    var buildingId: Int? = null,
    var floorId: Int? = null,
    var roomId: Int? = null,
    var suiteId: Int? = null,
    var publicDoorId: Int? = null,
    var name: String? = null,
    var zoneId: Int? = null,
    var elevatorId: Int? = null,
    var gateId: Int? = null,
    var doorId: Int? = null,
    var accessCode: String? = null,
    var qrCode: String? = null,
    var expiry: Long? = null,
    var syncDate: Long? = null,
    var isCreated: Boolean = false,
    var isUpdated: Boolean = false
) : RealmObject(), UserSession {
    override val isRemembered: Boolean get() {
        return active
    }
    // Identifies the key by its remote identifier fields
    override val userId: String get() {
        // Uses the data class toString: for example, kid 5 with only buildingId 3 gives
        // "RemoteIdentifierDataObject(kid=5, areaId=null, buildingId=3, ...)", so keys with the
        // same seven values get the same userId.
        return RemoteIdentifierDataObject(kid, areaId, buildingId, floorId, roomId, suiteId, publicDoorId).toString()
    }
    private data class RemoteIdentifierDataObject(
        val kid: Long?,
        val areaId: Int?,
        val buildingId: Int?,
        val floorId: Int?,
        val roomId: Int?,
        val suiteId: Int?,
        val publicDoorId: Int?
    )
    override val fallback: String? get() {
        return key
    }
}

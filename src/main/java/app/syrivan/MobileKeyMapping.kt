/*
 * Converts keys between the stored BLTljMobileKey model and the SDK's LV_PhoneKey, field by field
 * in both directions. Fields are paired by position, not by name: mobileKeyId goes to hotelName,
 * macAddress to keyStartTime, zoneId to handsFreeState, and so on. A field added or moved on one
 * side must be changed in both functions, or values will not survive a round trip.
 */
package app.syrivan

import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey
import com.davy.ndk_sc.LV_PhoneKey

import java.util.Date

/**
 * Null fields on the stored key become 0L for kid, an empty string for text fields, and 0 for
 * numeric ids, so the SDK object never receives nulls.
 */
fun toPhoneKey(mobileKey: BLTljMobileKey): LV_PhoneKey {
    return LV_PhoneKey().apply {
        kid = mobileKey.kid ?: 0L
        hotelName = mobileKey.mobileKeyId ?: ""
        hotelCode = mobileKey.serialNumber ?: ""
        doorName = mobileKey.deviceId ?: ""
        keyStartTime = mobileKey.macAddress ?: ""
        keyEndTime = mobileKey.token ?: ""
        keyContent = mobileKey.status ?: ""
        authCode = mobileKey.publicKey ?: ""
        doorType = mobileKey.tenantId ?: 0
        areaId = mobileKey.areaId ?: 0
        buildingId = mobileKey.buildingId ?: 0
        floorId = mobileKey.floorId ?: 0
        roomId = mobileKey.roomId ?: 0
        suiteId = mobileKey.suiteId ?: 0
        publicDoorId = mobileKey.publicDoorId ?: 0
        doorDetailInfo = mobileKey.name ?: ""
        handsFreeState = mobileKey.zoneId ?: 0
        semiHandsFreeState = mobileKey.elevatorId ?: 0
        doubleLockState = mobileKey.gateId ?: 0
        lockStayOpenState = mobileKey.doorId ?: 0
        lastOpenTime = mobileKey.accessCode ?: ""
        lastOpenDoorName = mobileKey.qrCode ?: ""
    }
}

/**
 * Reverses every pairing made by toPhoneKey. syncDate is set to the current time, which marks the
 * key as fresh when it is later read back through a last-day query.
 */
fun toMobileKey(phoneKey: LV_PhoneKey): BLTljMobileKey {
    return BLTljMobileKey(
        syncDate = Date().time,
        kid = phoneKey.kid,
        mobileKeyId = phoneKey.hotelName,
        serialNumber = phoneKey.hotelCode,
        deviceId = phoneKey.doorName,
        macAddress = phoneKey.keyStartTime,
        token = phoneKey.keyEndTime,
        status = phoneKey.keyContent,
        publicKey = phoneKey.authCode,
        tenantId = phoneKey.doorType,
        areaId = phoneKey.areaId,
        buildingId = phoneKey.buildingId,
        floorId = phoneKey.floorId,
        roomId = phoneKey.roomId,
        suiteId = phoneKey.suiteId,
        publicDoorId = phoneKey.publicDoorId,
        name = phoneKey.doorDetailInfo,
        zoneId = phoneKey.handsFreeState,
        elevatorId = phoneKey.semiHandsFreeState,
        gateId = phoneKey.doubleLockState,
        doorId = phoneKey.lockStayOpenState,
        accessCode = phoneKey.lastOpenTime,
        qrCode = phoneKey.lastOpenDoorName
    )
}

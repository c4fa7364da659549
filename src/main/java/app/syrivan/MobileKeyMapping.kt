package app.syrivan

import com.welravia.mainapp.accesscontrol.tlj.model.BLTljMobileKey
import com.davy.ndk_sc.LV_PhoneKey

import java.util.Date

/**
 * Fields are paired by position, not by name: hotelName carries mobileKeyId and doorType carries
 * tenantId. toMobileKey reverses exactly these pairs, so change both functions together.
 */
fun toPhoneKey(kt: BLTljMobileKey): LV_PhoneKey {
    return LV_PhoneKey().apply {
        // Nulls become 0 or "", so a round trip is lossy: a null kid comes back from toMobileKey
        // as 0.
        kid = kt.kid ?: 0L
        hotelName = kt.mobileKeyId ?: ""
        hotelCode = kt.serialNumber ?: ""
        doorName = kt.deviceId ?: ""
        keyStartTime = kt.macAddress ?: ""
        keyEndTime = kt.token ?: ""
        keyContent = kt.status ?: ""
        authCode = kt.publicKey ?: ""
        doorType = kt.tenantId ?: 0
        areaId = kt.areaId ?: 0
        buildingId = kt.buildingId ?: 0
        floorId = kt.floorId ?: 0
        roomId = kt.roomId ?: 0
        suiteId = kt.suiteId ?: 0
        publicDoorId = kt.publicDoorId ?: 0
        doorDetailInfo = kt.name ?: ""
        handsFreeState = kt.zoneId ?: 0
        semiHandsFreeState = kt.elevatorId ?: 0
        doubleLockState = kt.gateId ?: 0
        lockStayOpenState = kt.doorId ?: 0
        lastOpenTime = kt.accessCode ?: ""
        lastOpenDoorName = kt.qrCode ?: ""
    }
}

fun toMobileKey(of: LV_PhoneKey): BLTljMobileKey {
    // LV_PhoneKey has no syncDate, so every conversion stamps the current time.
    return BLTljMobileKey(
        syncDate = Date().time,
        kid = of.kid,
        mobileKeyId = of.hotelName,
        serialNumber = of.hotelCode,
        deviceId = of.doorName,
        macAddress = of.keyStartTime,
        token = of.keyEndTime,
        status = of.keyContent,
        publicKey = of.authCode,
        tenantId = of.doorType,
        areaId = of.areaId,
        buildingId = of.buildingId,
        floorId = of.floorId,
        roomId = of.roomId,
        suiteId = of.suiteId,
        publicDoorId = of.publicDoorId,
        name = of.doorDetailInfo,
        zoneId = of.handsFreeState,
        elevatorId = of.semiHandsFreeState,
        gateId = of.doubleLockState,
        doorId = of.lockStayOpenState,
        accessCode = of.lastOpenTime,
        qrCode = of.lastOpenDoorName
    )
}

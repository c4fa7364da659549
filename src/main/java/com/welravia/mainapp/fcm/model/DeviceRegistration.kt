/*
 * Immutable device registration model built by copying a RealmDeviceRegistration, where the stored
 * pnsHandle becomes registrationToken and currentUserId becomes userId.
 */
package com.welravia.mainapp.fcm.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.Date
import java.util.UUID

data class DeviceRegistration(
        val localId: String = UUID.randomUUID().toString(),
        val applicationId: Int?,
        val deviceId: String?,
        val registrationToken: String?,
        val userId: String?,
        val isActive: Boolean?,
        val changeDate: Date? = null) : Identifiable {
    /**
     * The Identifiable id is just localId, which defaults to a fresh random UUID string when no
     * value is passed.
     */
    override val id: String get() = localId
    constructor(blDeviceRegistration: RealmDeviceRegistration) : this(
        localId = blDeviceRegistration.localId,
        applicationId = blDeviceRegistration.applicationId,
        deviceId = blDeviceRegistration.deviceId,
        registrationToken = blDeviceRegistration.pnsHandle,
        userId = blDeviceRegistration.currentUserId,
        isActive = blDeviceRegistration.isActive,
        changeDate = blDeviceRegistration.changeDate)
}

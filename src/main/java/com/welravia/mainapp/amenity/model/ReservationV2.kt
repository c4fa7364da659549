/*
 * Models one reservation on an amenity calendar. It adds a code, title, thumbnail, all-day flag
 * and status to the fields that BaseReservation holds.
 */
package com.welravia.mainapp.amenity.model

import java.util.Date
import java.util.UUID

class ReservationV2(
    isActive: Boolean = false,
    id: String = UUID.randomUUID().toString(),
    var code: String? = null,
    var title: String? = null,
    var thumbnailUrl: String? = null,
    note: String? = null,
    startDate: Date? = null,
    endDate: Date? = null,
    var isAllDay: Boolean = false,
    var status: ReservationV2Status? = null,
) : BaseReservation(isActive, id, startDate, endDate, note) {

    /**
     * isActive takes isSynced, the local id becomes id, and the server id becomes code. statusId
     * is turned into a status by ReservationV2Status.fromCode.
     */
    constructor(blReservationV2: AmenityCalendarEvent) : this(
        isActive = blReservationV2.isSynced,
        id = blReservationV2.localId,
        code = blReservationV2.serverId,
        title = blReservationV2.amenityName,
        thumbnailUrl = blReservationV2.amenityThumbnailUrl,
        note = blReservationV2.description,
        startDate = blReservationV2.starts,
        endDate = blReservationV2.ends,
        isAllDay = blReservationV2.isAllDay,
        status = ReservationV2Status.fromCode(blReservationV2.statusId),
    )
}

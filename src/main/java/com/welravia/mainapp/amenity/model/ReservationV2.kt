package com.welravia.mainapp.amenity.model

import java.util.Date
import java.util.UUID

/**
 * isActive, id, dates and note are passed to BaseReservation; only the remaining fields are stored
 * here.
 */
class ReservationV2(
    isActive: Boolean = false,
    id: String = UUID.randomUUID().toString(),
    var code: String? = null,
    var title: String? = null,
    var notes: String? = null,
    note: String? = null,
    startDate: Date? = null,
    endDate: Date? = null,
    var isCancelled: Boolean = false,
    var status: ReservationV2Status? = null,
) : BaseReservation(isActive, id, startDate, endDate, note) {

    constructor(blReservationV2: AmenityCalendarEvent) : this(
        isActive = blReservationV2.isSettled,
        id = blReservationV2.id,
        code = blReservationV2.fallback,
        title = blReservationV2.readAmenityName,
        notes = blReservationV2.readAmenityThumbnailUrl,
        note = blReservationV2.readDescription,
        startDate = blReservationV2.readStarts,
        endDate = blReservationV2.readEnds,
        isCancelled = blReservationV2.readAllDay,
        status = ReservationV2Status.fromId(blReservationV2.readStatusId),
    )
}

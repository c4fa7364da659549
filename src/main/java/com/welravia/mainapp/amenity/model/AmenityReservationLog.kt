/*
 * Immutable log entry for an amenity reservation, built from an AmenityReservation, with its
 * localId exposed as the Identifiable id. reservationId, submittedBy and reservedForUserId are
 * private and have no reader here, so they only take part in the data class equals, hashCode, copy
 * and toString.
 */
package com.welravia.mainapp.amenity.model

import com.welravia.mainapp.core.model.Identifiable
import java.util.Date

data class AmenityReservationLog(
    private val localId: String,
    val type: AmenityLogType,
    val description: String?,
    val categoryTitle: String?,
    val categoryColor: String?,
    private val reservationId: String?,
    val createdDateTime: Date?,
    private val submittedBy: Int?,
    private val reservedForUserId: Int?
): Identifiable {

    /**
     * Both the local id and the log type are built from the reservation's data. The log keeps its
     * own description, category title and colour.
     */
    constructor(blAmenityLog: com.welravia.mainapp.amenity.model.AmenityReservation): this(
        localId = blAmenityLog.localId,
        type = AmenityLogType.create(
            blAmenityLog.typeId
        ),
        description = blAmenityLog.typeDescription,
        categoryTitle = blAmenityLog.categoryTitle,
        categoryColor = blAmenityLog.categoryColor,
        reservationId = blAmenityLog.reservationId,
        createdDateTime = if (blAmenityLog.createdDateTime != null) {
            // A new Date is built from the millisecond time, so later changes to the reservation's
            // Date object do not alter this log; a null date stays null.
            Date(blAmenityLog.createdDateTime!!.time)
        } else {
            null
        },
        submittedBy = blAmenityLog.submittedBy,
        reservedForUserId = blAmenityLog.reservedForUserId
    )

    /**
     * Returns the private localId, which the secondary constructor copies from the reservation.
     */
    override val id: String get() {
        return this.localId
    }
}

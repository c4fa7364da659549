/*
 * AmenityReservation2 is an immutable reservation model built from an AmenityBooking. Its
 * secondary constructor converts the nested amenity, activity log entries and attached documents
 * into their own model types. active, localId, dates and note go up to BaseReservation, which
 * supplies id, isActive and the date labels.
 */
package com.welravia.mainapp.amenity.model

import android.net.Uri
import java.util.Date
import java.util.UUID

/**
 * The parameters without val are stored only by BaseReservation, and startDate, endDate and note
 * are readable there.
 */
class AmenityReservation2(

  active: Boolean = false,

  localId: String = UUID.randomUUID().toString(),

  val reservationCode: String? = null,

  val amenity: Amenity? = null,

  startDate: Date? = null,
  endDate: Date? = null,

  val status: ReservationStatus? = null,

  val unitId: Int? = null,

  note: String? = null,

  val activityLog: List<AmenityReservationLog>? = null,

  val attachments: List<ReservationDocumentEntry>? = null,

  val isRecurring: Boolean = false

) : BaseReservation(active, localId, startDate, endDate, note) {

  /**
   * Builds from an AmenityBooking. Active comes from isSynced and reservationCode from the server
   * id (fallback). isRecurring is true whenever any recurrence is present.
   */
  constructor(blAmenityReservation: AmenityBooking) : this(

    active = blAmenityReservation.isSynced,
    localId = blAmenityReservation.localId,
    reservationCode = blAmenityReservation.serverId,

    amenity = blAmenityReservation.amenity?.let { Amenity(it) },

    startDate = blAmenityReservation.startDateTime,
    endDate =  blAmenityReservation.endDateTime,

    status =  ReservationStatus.fromString( blAmenityReservation.statusId ),
    note = blAmenityReservation.description,
    unitId = blAmenityReservation.unitId,
    activityLog = blAmenityReservation.activityLog?.map { AmenityReservationLog(it) },
    // Documents without a server id are left out
    attachments = blAmenityReservation.amenityList?.mapNotNull {
      // A document with a null fallback is dropped, so attachments can be shorter than
      // amenityList, and a null amenityList gives null rather than an empty list. The storage path
      // is parsed to a Uri only when it is present.
      it.fallback?.let{ nonNullFallback ->
        ReservationDocumentEntry(
          it.localId,
          nonNullFallback,
          it.accessUriText,
          it.storagePathText?.let { nonNullPath -> Uri.parse(nonNullPath) },
          it.fileNameText,
          it.sizeText)
      }
    },
    isRecurring = blAmenityReservation.recurrence != null

  )
}

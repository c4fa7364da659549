/*
 * Drives the screen for changing one existing amenity reservation, identified by reservationId,
 * using the selection state of the shared reservation presenter. onFirstViewAttach loads the
 * reservation, fills the form, fetches ten days of availability, adds the reservation's own slot
 * and decides which controls are enabled. loadAvailabilityRange rewrites the selection for
 * multi-day ranges. reserveAmenity turns the selected day, start time and duration into
 * building-zone dates and sends the update. Attachments are either opened from a local uri or
 * queued with the system DownloadManager, whose request id is recorded against the attachment.
 */
package com.welravia.mainapp.amenity.presenter

import app.bundle.AmenityReservationsAnalytics
import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import com.welravia.mainapp.amenity.model.AmenityAvailabilities
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.amenity.model.AmenityReservation2
import com.welravia.mainapp.amenity.model.AmenityReservationForm
import com.welravia.mainapp.amenity.model.AmenityTimeSlot
import com.welravia.mainapp.amenity.model.ReservationStatus
import com.welravia.mainapp.amenity.model.ReservationsRepository
import com.welravia.mainapp.calendar.utils.CalendarProvider
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.FileUriHelper
import com.welravia.mainapp.core.utils.formatDateWithPattern
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.parseDate
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import com.welravia.src.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * Constructor arguments without val go to the base presenter, and this class reaches
 * amenityRepository, buildingTimeProvider and unitLookupRepository through it. reservationId fixes
 * which reservation this instance edits.
 */
class AmenityReservationEditPresenter(
        amenityRepository: AmenityRepository,
        buildingTimeProvider: CalendarProvider,
        unitLookupRepository: UnitLookupRepository2,
        documentUtils: FileUriHelper,
        private val reservationId: String,
        private val reservationsRepository: ReservationsRepository,
        private val amenityReservationsAnalytics: AmenityReservationsAnalytics
) : AbstractAmenityReservationPresenter(
        amenityRepository,
        buildingTimeProvider,
        unitLookupRepository,
        documentUtils
) {

    /**
     * This is set on each emission of the observed reservation and stays null until the first one
     * arrives. Before then isDataLoading and canSubmit return false and reserveAmenity returns
     * early.
     */
    private var reservation: AmenityReservation2? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Each reservation the repository emits re-runs the form setup in flatMap and starts a new
        // availability request. Every availability result then drives the view update in
        // subscribe.
        val disposable = reservationsRepository.observeReservationById(reservationId)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    reservation = it

                    // The booked day in the building's zone, as the UTC date the day chips hold
                    selectedDate = it.startDate?.let { start -> parseDate("yyyy-MM-dd", start.formatDateWithPattern("yyyy-MM-dd", buildingTimeProvider.timeZone), CalendarUtils.utcTimeZone) }

                    // The amount due is shown only when the amenity has a payment category, and
                    // the category itself is what the view receives.
                    it.amenity?.paymentCategory?.let { amountDue ->
                        viewState.showAmountDue(amountDue)
                    }

                    // Times come as HH:mm:ss, the form shows HH:mm
                    val checkInTime = it.amenity?.checkInTime?.split(":")?.take(2)?.joinToString(":")
                    val checkOutTime = it.amenity?.checkOutTime?.split(":")?.take(2)?.joinToString(":")

                    val formData = AmenityReservationForm(
                            it.amenity?.name,
                            it.amenity?.firstImageUrl,
                            it.amenity?.instructions,
                            CalendarUtils.utcMidnightCalendar.time,
                            it.note,
                            it.amenity?.allowsMultidayReservations ?: false,
                            it.amenity?.maxDaysPerReservation,
                            Pair(it.startDate?.time, it.endDate?.time),
                            checkInTime,
                            checkOutTime
                    )

                    viewState.showAmenityReservationForm(formData)

                    val amenityId = it.amenity?.id
                    // The query window runs from the building's current time to ten days later,
                    // whatever date the reservation itself is on.
                    val startDate = buildingTimeProvider.calendar.time
                    val endDate = buildingTimeProvider.calendar
                            .apply { add(Calendar.DAY_OF_MONTH, 10) }.time
                    // Without an amenity id an empty list is emitted, so the subscriber still runs
                    // and the screen leaves its loading state.
                    amenityId?.let {
                        amenityRepository.getAmenityAvailability(amenityId, startDate, endDate)
                                .toFlowable()
                                .subscribeOn(Schedulers.io())
                    } ?: Flowable.just(emptyList())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs before any data arrives, so the form stays locked with
                    // availability hidden until the subscriber decides editability.
                    viewState.enableEditing(false)
                    viewState.hideAvailability()
                    viewState.showProgressIndicator(true)
                }
                .subscribe({ amenityAvailabilities ->
                    val reservationStartDate = reservation?.startDate
                    val reservationEndDate = reservation?.endDate

                    // The start time is formatted in the building's zone as HH:mm:ss, the same
                    // pattern reserveAmenity parses back.
                    selectedStartTime = reservationStartDate?.let {
                        reservationStartDate.formatDateWithPattern(
                                "HH:mm:ss",
                                buildingTimeProvider.timeZone)
                    }
                    // Duration is in whole minutes: 10:00 to 11:30 gives 5,400,000 ms / 60000 =
                    // 90. It is null if either end is missing.
                    selectedDuration = if (reservationStartDate == null ||
                            reservationEndDate == null) null
                    else ((reservationEndDate.time - reservationStartDate.time) / 60000)
                            .toInt()

                    // The current reservation's own slot is added so it stays selectable
                    val availabilities = selectedDate?.let {
                        it.formatDateWithPattern("yyyy-MM-dd", CalendarUtils.utcTimeZone)
                    }?.let { amenityDate ->
                        selectedStartTime?.let { time ->
                            selectedDuration?.let { duration ->
                                val timeSlots = listOf(AmenityTimeSlot(time, listOf(duration)))
                                AmenityAvailabilities(
                                        amenityDate,
                                        timeSlots
                                )
                            }
                        }
                    }

                    // If the date, start time or duration is null, no slot is added and
                    // dayAvailabilities keeps its previous value.
                    availabilities?.let {
                        // The own slot is appended after the fetched days, and a fetched entry for
                        // the same date is not merged with it.
                        dayAvailabilities = (
                                amenityAvailabilities + it
                        )
                    }

                    updateAvailabilitySlots()

                    updateViewState()

                    // The upload button shows only for a reservation that is neither canceled nor
                    // declined, whose amenity allows resident uploads, and that has no attachments
                    // yet. The elvis operator binds tighter than &&, so a missing amenity simply
                    // yields false here.
                    val showDocumentsButton =
                            reservation?.status != ReservationStatus.CANCELED &&
                                    reservation?.status != ReservationStatus.DECLINED &&
                                    reservation?.amenity?.allowsResidentBlobUpload ?: false &&
                                    reservation?.attachments.isNullOrEmpty()

                    viewState.showAddDocumentButton(showDocumentsButton)
                    selectedDate?.let { viewState.selectReservationDay(it) }
                    selectedStartTime?.let { viewState.selectReservationStartTime(it) }
                    selectedDuration?.let { viewState.selectReservationDuration(it) }

                    // A missing occupant counts as not editable, since null == false is false.
                    val userIsEditable = unitLookupRepository.getCurrentOccupant()?.isRestricted == false

                    val currentStatus = reservation?.status
                    // Only requested or approved reservations can be changed, and only by an
                    // unrestricted occupant.
                    val editable = userIsEditable &&
                            (currentStatus == ReservationStatus.REQUESTED ||
                                    currentStatus == ReservationStatus.APPROVED)

                    // The description stays read-only in edit mode regardless of editable.
                    viewState.enableDescriptionEditText(false)
                    viewState.showReservationButton(
                            editable,
                            getStringResource(R.string.amenity_reservations_button_reserve)
                    )
                    viewState.enableReservationButton(editable)
                    viewState.enableEditing(editable)

                    viewState.showDocuments(reservation?.attachments, false)

                    viewState.showProgressIndicator(false)
                }, { t ->
                    viewState.showProgressIndicator(false)
                    // On failure only the spinner is cleared, and editing stays disabled from
                    // doOnSubscribe.
                    showError(t)
                })
        addDisposables(disposable)
    }

    /**
     * startDownload stores a DownloadManager request id against an attachment id. Here a download
     * id and the resulting uri go to the repository before the file is opened.
     */
    override fun onAttachmentUploaded(downloadId: Long, uri: Uri) {
        reservationsRepository.updateDownloadPath(downloadId, uri.toString())
        viewState.openAttachment(uri)
    }

    /**
     * Returns true only when the loaded reservation's amenity allows resident uploads, and false
     * before any reservation has loaded.
     */
    override fun isDataLoading(): Boolean = reservation?.amenity?.allowsResidentBlobUpload ?: false

    override fun loadAvailabilityRange(startMillis: Long?, endMillis: Long?) {
        // The range start becomes the selected day as a UTC date, and a null start clears the
        // selection.
        selectedDate = startMillis?.let {
            Calendar.getInstance(CalendarUtils.utcTimeZone).apply {
                timeInMillis = startMillis
            }.time
        }
        // Multi-day stays always begin at the amenity's check-in time string.
        selectedStartTime = reservation?.amenity?.checkInTime

        // Duration runs from check-in on the start day to check-out on the end day, both set as
        // UTC wall times. Missing parts count as 0, and non-numeric parts throw. For example,
        // check-in 15:00:00 and check-out 11:00:00 two days later give 48 h − 4 h = 2640 minutes.
        // If either bound is null, selectedDuration keeps its previous value.
        if (startMillis != null && endMillis != null) {
            val startTime = Calendar.getInstance(CalendarUtils.utcTimeZone).apply {
                timeInMillis = startMillis

                val checkInTimes =
                        reservation?.amenity?.checkInTime?.split(":")?.map { it.toInt() }
                set(Calendar.HOUR_OF_DAY, checkInTimes?.getOrNull(0) ?: 0)
                set(Calendar.MINUTE, checkInTimes?.getOrNull(1) ?: 0)
                set(Calendar.SECOND, checkInTimes?.getOrNull(2) ?: 0)
            }.time

            val endTime = Calendar.getInstance(CalendarUtils.utcTimeZone).apply {
                timeInMillis = endMillis

                val checkOutTimes =
                        reservation?.amenity?.checkOutTime?.split(":")?.map { it.toInt() }
                set(Calendar.HOUR_OF_DAY, checkOutTimes?.getOrNull(0) ?: 0)
                set(Calendar.MINUTE, checkOutTimes?.getOrNull(1) ?: 0)
                set(Calendar.SECOND, checkOutTimes?.getOrNull(2) ?: 0)
            }.time
            val durationInMinutes = ((endTime.time - startTime.time) / 1000 / 60).toInt()
            selectedDuration = durationInMinutes
        }
    }


    /**
     * This throws NoSuchElementException if no attachment has this id, because first has no
     * fallback. A local copy opens directly; otherwise a download starts only when both an access
     * uri and an id exist, and nothing happens if either is missing.
     */
    override fun openAttachment(attachmentId: String?) {
        reservation?.attachments?.run {
            val attachment = first { it.id == attachmentId }
            val uri = attachment.localUri
            val downloadUri = attachment.accessUri
            val id = attachment.id
            if (uri != null) {
                viewState.openAttachment(uri)
            } else if (downloadUri != null && id != null) {
                startDownload(id, attachment.fileName ?: "", attachment.sizeText, downloadUri)
            }
        }
    }

    /**
     * Submission is allowed only for multi-day amenities, and is false until the reservation
     * loads.
     */
    override fun canSubmit(): Boolean {
        return reservation?.amenity?.allowsMultidayReservations == true
    }

    override fun reserveAmenity() {
        // Each missing piece (day, parsable start time, duration, reservation id) ends the call
        // silently without sending a request.
        val reservationDate = selectedDate ?: return
        val calendar = Calendar.getInstance(buildingTimeProvider.timeZone).apply {
            // Only the hour and minute of this parsed time are used below, and the seconds are
            // forced to 0.
            time = parseDate("HH:mm:ss",
                    selectedStartTime,
                    buildingTimeProvider.timeZone
            ) ?: return
        }

        val reservationDuration = selectedDuration ?: return

        val startDate: Date
        val endDate: Date

        Calendar.getInstance(buildingTimeProvider.timeZone).run {
            timeInMillis = reservationDate.time
            // The chosen day is a UTC date (the day chips are UTC midnights): its date, not its instant
            val day = Calendar.getInstance(CalendarUtils.utcTimeZone).apply { time = reservationDate }
            set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
            // With start 09:30:00 and a 90-minute duration, the reservation runs 09:30 to 11:00
            // local time on that day. Durations that cross midnight roll the end date forward.
            startDate = this.time
            add(Calendar.MINUTE, reservationDuration)
            endDate = this.time
        }

        val id = reservation?.id ?: return
        // The new start, end, notes and a copied list of documentEntries go to the repository on
        // the io scheduler.
        val disposable = amenityRepository.updateReservation2(id,
                startDate,
                endDate,
                notes,
                documentEntries.toList()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.enableReservationButton(false)
                    viewState.showProgressDialog(true)
                }
                .doAfterTerminate {
                    // The button and dialog are restored after both success and failure.
                    viewState.enableReservationButton(true)
                    viewState.showProgressDialog(false)
                }
                .subscribe { reservationCreated, t ->
                    if (reservationCreated != null) {
                        amenityReservationsAnalytics.onUpdateReservationSuccess()
                        viewState.closeReservationScreen()
                    } else showError(t)
                }
        addDisposables(disposable)
    }

    private fun startDownload(
            id: String,
            fileName: String,
            sizeText: String,
            downloadUri: String
    ) {
        // The download may use Wi-Fi or mobile data but not roaming, notifies on completion, and
        // saves into the public Downloads folder under the attachment's file name.
        val request = DownloadManager.Request(Uri.parse(downloadUri))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or
                        DownloadManager.Request.NETWORK_MOBILE)
                .setTitle(fileName)
                .setDescription(sizeText)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverRoaming(false)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        val downloadManager =
                ContextCompat.getSystemService(applicationContext, DownloadManager::class.java)
        // If the system DownloadManager is unavailable, nothing is queued or recorded. Otherwise
        // the request id is stored against the attachment id.
        val requestId = downloadManager?.enqueue(request)
        if (requestId != null) {
            reservationsRepository.setTimestampByLocalIdOf(id, requestId)
        }
    }

}

/*
 * Drives the screen for booking one amenity. It loads the amenity, shows a reservation form and
 * ten days of availability, then submits a reservation built from the selection held in the base
 * presenter. The selectedDate, selectedStartTime and selectedDuration fields come from the base
 * class and, for ranges, from loadAvailabilityRange. A reservation may first wait for a liability
 * waiver. When payment is required, the returned reservation code is kept while a payment intent
 * is created and the payment sheet shown, and a completed payment is recorded as a transaction. On
 * a later error, or when the view becomes ready again, a reservation still held is deleted.
 */
package com.welravia.mainapp.amenity.presenter

import app.bundle.AmenityReservationsAnalytics
import com.welravia.mainapp.amenity.model.Amenity
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.amenity.model.AmenityReservation2
import com.welravia.mainapp.amenity.model.AmenityReservationForm
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.calendar.utils.CalendarProvider
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.FileUriHelper
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.parseDate
import com.welravia.mainapp.payments.model.PaymentData
import com.welravia.mainapp.payments.model.PaymentStatus
import com.welravia.mainapp.payments.model.PaymentsRepository
import com.welravia.mainapp.payments.model.TransactionsRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import com.welravia.src.R

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Response
import io.reactivex.schedulers.Schedulers
import io.sentry.Sentry

/**
 * Builds on the base presenter, which supplies by inheritance the view state, selection fields,
 * notes, documents, day availabilities and the shared disposables; the repository, calendar and
 * file helper arguments are passed up to it.
 */
class AmenityReservationCreatePresenter(
    amenityRepository: AmenityRepository,
    buildingTimeProvider: CalendarProvider,
    unitLookupRepository: UnitLookupRepository2,
    private val amenityId: String,
    private val amenityReservationsAnalytics: AmenityReservationsAnalytics,
    private val paymentsRepository: PaymentsRepository,
    private val transactionsRepository: TransactionsRepository,
    documentUtils: FileUriHelper
) : AbstractAmenityReservationPresenter(
    amenityRepository,
    buildingTimeProvider,
    unitLookupRepository,
    documentUtils
) {

    /**
     * Null until the amenity load in onFirstViewAttach succeeds, so every read goes through a safe
     * call and checks compare against true or false explicitly.
     */
    private var amenity: Amenity? = null
    /**
     * Code of a submitted reservation that is not yet settled; set after a successful submit and
     * cleared only after a successful delete.
     */
    private var reservationId: String? = null
    /**
     * Payment intent id stored by processPayment; createPayment cannot run without it.
     */
    private var paymentId: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The form is shown as soon as the amenity arrives, inside flatMap, before the
        // availability request that follows it completes.
        amenityRepository.getAmenity(amenityId)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { amenity ->
                this.amenity = amenity
                amenity.paymentCategory?.let {
                    viewState.showAmountDue(it)
                }
                val currentTime = CalendarUtils.utcMidnightCalendar.time
                // Keeps hours and minutes only, e.g. "15:00:00" becomes "15:00"; a value without
                // colons passes through whole.
                val checkIn = amenity.checkInTime?.split(":")?.take(2)?.joinToString(":")
                val checkOut = amenity.checkOutTime?.split(":")?.take(2)?.joinToString(":")
                val form = AmenityReservationForm(
                    name = amenity.name,
                    imageUrl = amenity.firstImageUrl,
                    instructions = amenity.instructions,
                    dayPickerStartDay = currentTime,
                    reservationDetails = null,
                    isMultiday = amenity.allowsMultidayReservations,
                    maxDaysPerReservation = amenity.maxDaysPerReservation,
                    checkInOutDates = null,
                    checkInTime = checkIn,
                    checkOutTime = checkOut
                )

                val buttonResId = if (amenity.isPaymentRequired) {
                    R.string.amenity_reservations_button_proceed_to_payment
                } else {
                    R.string.amenity_reservations_button_reserve
                }

                viewState.showAmenityReservationForm(form)
                viewState.showReservationButton(true, getStringResource(buttonResId))
                // The window runs from the building's current time to ten days later; fromDateTime
                // is read before the add and Calendar.getTime returns a new Date, so only
                // toDateTime moves.
                val fromDateTime = buildingTimeProvider.calendar.time
                val endCalendar = buildingTimeProvider.calendar
                endCalendar.add(Calendar.DAY_OF_MONTH, 10)
                val toDateTime = endCalendar.time
                amenityRepository.getAmenityAvailability(amenityId, fromDateTime, toDateTime)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.enableEditing(false)
                viewState.hideAvailability()
                viewState.showProgressIndicator(true)
            }
            .doFinally {
                viewState.showProgressIndicator(false)
            }
            .subscribe({ availabilities ->
                dayAvailabilities = availabilities
                // Compared with false so that a null amenity skips the slot update, as does a
                // multiday amenity.
                if (amenity?.allowsMultidayReservations == false) {
                    updateAvailabilitySlots()
                }
                this.updateViewState()
                viewState.showAddDocumentButton(amenity?.allowsResidentBlobUpload == true)
                viewState.showDocuments(null, false)
            }, this::showError).apply(::addDisposables)
    }

    fun finishReservation() {
        amenityReservationsAnalytics.logReservationFinished()
        viewState.closeReservationScreen()
    }

    /**
     * A reservation still held when the view becomes ready again was never settled, so it is
     * deleted.
     */
    override fun onViewReady() {
        reservationId?.let {
            deleteReservation(it)
        }
    }

    /**
     * False until the amenity is loaded; afterwards it follows the amenity's resident-upload flag.
     */
    override fun canSubmit(): Boolean {
        return amenity?.allowsResidentBlobUpload == true
    }

    override fun loadAvailabilityRange(fromMillis: Long?, toMillis: Long?) {
        // fromMillis is read as a UTC instant; null clears the selected date.
        selectedDate = fromMillis?.let {
            val calendar = Calendar.getInstance(CalendarUtils.utcTimeZone)
            calendar.timeInMillis = it
            calendar.time
        }

        selectedStartTime = amenity?.checkInTime

        // The duration runs from check-in on the first day to check-out on the last, both in UTC.
        // E.g. check-in "15:00:00" on day 1 and check-out "11:00:00" on day 3 give 48 hours minus
        // 4 hours, which is 2640 minutes. Missing time parts count as 0, and a missing time means
        // midnight.
        if (fromMillis != null && toMillis != null) {
            val checkInCalendar = Calendar.getInstance(CalendarUtils.utcTimeZone)
            checkInCalendar.timeInMillis = fromMillis
            // Every part must be a whole number, since toInt throws on anything else.
            val splitCheckIn = amenity?.checkInTime?.split(":")?.map { it.toInt() }
            checkInCalendar.set(Calendar.HOUR_OF_DAY, splitCheckIn?.getOrNull(0) ?: 0)
            checkInCalendar.set(Calendar.MINUTE, splitCheckIn?.getOrNull(1) ?: 0)
            checkInCalendar.set(Calendar.SECOND, splitCheckIn?.getOrNull(2) ?: 0)
            val checkInDate = checkInCalendar.time

            val checkOutCalendar = Calendar.getInstance(CalendarUtils.utcTimeZone)
            checkOutCalendar.timeInMillis = toMillis
            val splitCheckOut = amenity?.checkOutTime?.split(":")?.map { it.toInt() }
            checkOutCalendar.set(Calendar.HOUR_OF_DAY, splitCheckOut?.getOrNull(0) ?: 0)
            checkOutCalendar.set(Calendar.MINUTE, splitCheckOut?.getOrNull(1) ?: 0)
            checkOutCalendar.set(Calendar.SECOND, splitCheckOut?.getOrNull(2) ?: 0)
            val checkOutDate = checkOutCalendar.time

            val durationInMinutes =
                (checkOutDate.time - checkInDate.time).div(1000).div(60).toInt()
            selectedDuration = durationInMinutes
        }

    }

    /**
     * Records the stored payment as PROCESSED against the held reservation. The screen closes
     * whether recording succeeds or fails, and failures go only to Sentry. Nothing happens when no
     * reservation is held.
     */
    override fun onPaymentCompleted() {
        reservationId?.let {
            createPayment(reservationId = it, paymentStatus = PaymentStatus.PROCESSED)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.closeReservationScreen()
                }, {
                    Sentry.capture(it)
                    viewState.closeReservationScreen()
                })
        }
    }

    override fun openAttachment(attachmentId: String?) {

    }

    /**
     * Rolls back the held reservation on a submit or payment failure; the error itself is not
     * shown here.
     */
    override fun onSubmitError(error: Throwable) {
        reservationId?.let {
            deleteReservation(it)
        }
    }

    /**
     * True only when the loaded amenity allows multiday reservations.
     */
    override fun isDataLoading(): Boolean {
        return amenity?.allowsMultidayReservations == true
    }

    override fun reserveAmenity() {
        if (amenity?.isLiabilityWaiverRequired == true) {
            // Reserve once the liability waiver for this amenity has been handled
            amenityRepository.observeChanges()
                .firstOrError()
                .subscribe { itemId, error ->
                    if (error == null) {
                        if (itemId == amenity?.id) {
                            reserve()
                        }
                    }
                }.apply(::addDisposables)
            showLiabilityWaiver()
        } else {
            reserve()
        }
    }

    /**
     * Requires paymentId from processPayment; otherwise it throws before any Single exists.
     * Missing price parts are sent as 0.0, and receipt goes out as the provider error description.
     */
    private fun createPayment(
        reservationId: String,
        paymentStatus: PaymentStatus,
        receipt: String? = null
    ): Single<Response<String>> {
        val paymentId = this.paymentId ?: throw IllegalArgumentException("paymentIntent is null")
        val amount = amenity?.paymentCategory?.amount ?: 0.0
        val total = amenity?.paymentCategory?.total ?: 0.0
        val tax = amenity?.paymentCategory?.tax ?: 0.0
        val convenienceFee = amenity?.paymentCategory?.convenienceFee ?: 0.0
        return transactionsRepository.recordTransaction(
            linkedRecordId = reservationId,
            providerTransactionId = paymentId,
            paymentStatus = paymentStatus,
            amount = amount,
            total = total,
            taxes = tax,
            fees = convenienceFee,
            providerErrorDescription = receipt
        )

    }

    private fun reserve() {
        submitReservation()
    }


    /**
     * Clears reservationId only when the server reports success, so an unsuccessful or failed
     * delete can be retried by a later onViewReady or onSubmitError. Failures are sent to Sentry.
     */
    private fun deleteReservation(reservationId: String) {
        amenityRepository.deleteReservation(reservationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isSuccessful ->
                if (isSuccessful) {
                    this.reservationId = null
                }
            }, {
                Sentry.capture(it)
            }).let(this::addDisposables)
    }

    private fun processPayment() {
        // Gives at most two decimals and drops trailing zeros, e.g. 12.125 becomes "12.12" and
        // 10.0 becomes "10". It always uses a dot as the decimal separator, and "0.00" is sent
        // only when total is null.
        val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        decimalFormat.roundingMode = RoundingMode.HALF_EVEN
        val amount = amenity?.paymentCategory?.total?.let { decimalFormat.format(it) } ?: "0.00"
        // Currency is read from the shared building instance and is null when the building or its
        // code is missing.
        val currency = BuildingRepository.instance.building?.currencyCode
        val paymentData = PaymentData(currency = currency, amount = amount)
        paymentsRepository.createPaymentIntent(paymentData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Stored before the sheet opens so that onPaymentCompleted can record the
                // transaction against this intent. A failure rolls back the reservation, shows the
                // error and opens no sheet.
                this.paymentId = it.paymentId
                viewState.showPaymentSheet(it.paymentId)
            }, { error ->
                onSubmitError(error)
                showError(error)
            })
            .let(this::addDisposables)
    }

    private fun showLiabilityWaiver() {
        amenity?.let { viewState.openLiabilityWaiver(it, true) }
    }

    /**
     * Needs a selected date, a start time in "HH:mm:ss" form and a duration; if any is missing or
     * the time does not parse, it returns with nothing sent.
     */
    private fun submitReservation() {
        val date = selectedDate ?: return
        val startTimeCalendar = Calendar.getInstance(buildingTimeProvider.timeZone)
        val startTime = parseDate(
            "HH:mm:ss",
            selectedStartTime,
            buildingTimeProvider.timeZone
        ) ?: return
        startTimeCalendar.time = startTime
        val duration = selectedDuration ?: return

        // Start and end are laid out in the building's time zone.
        val calendar = Calendar.getInstance(buildingTimeProvider.timeZone)
        calendar.timeInMillis = date.time
        // The chosen day is a UTC date (the day chips are UTC midnights): its date, not its instant
        val day = Calendar.getInstance(CalendarUtils.utcTimeZone).apply { time = date }
        calendar.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        // Only hour and minute of the start time are used, and seconds are zeroed. E.g. a 09:30
        // start with a 90-minute duration gives 09:30 to 11:00 local time, and a duration crossing
        // midnight moves the end to the next day.
        calendar.set(Calendar.HOUR_OF_DAY, startTimeCalendar.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, startTimeCalendar.get(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, 0)

        val fromTime = calendar.time
        calendar.add(Calendar.MINUTE, duration)
        val toTime = calendar.time
        // Attachments are copied into a new list, so later edits to documentEntries do not change
        // this request.
        val reservation = AmenityReservation2(
            amenity = this@AmenityReservationCreatePresenter.amenity,
            startDate = fromTime,
            endDate = toTime,
            note = notes,
            attachments = documentEntries.toMutableList()
        )

        amenityRepository.submitReservation2(reservation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The button stays disabled while the request runs, so it cannot be tapped again,
                // and is re-enabled in doFinally.
                viewState.enableReservationButton(false)
                viewState.showProgressDialog(true)
            }.doFinally {
                viewState.enableReservationButton(true)
                viewState.showProgressDialog(false)
            }
            .subscribe { booking, throwable ->
                if (booking != null) {
                    // Kept so that the payment record, a payment failure or onViewReady can refer
                    // to or delete this reservation.
                    reservationId = booking.reservationCode
                    amenityReservationsAnalytics.logReservationSubmitted()

                    // With payment required, the screen stays open for the payment sheet;
                    // otherwise the booking is done.
                    if (amenity?.isPaymentRequired == true) {
                        processPayment()
                    } else {
                        viewState.closeReservationScreen()
                    }

                } else {
                    // When booking is null, throwable carries the failure.
                    showError(throwable)
                }
            }.let(this::addDisposables)
    }
}

/*
 * Abstract presenter that holds a reservation form's chosen date, start time, duration and
 * attached documents, and pushes what follows from them to a ReservationView. Each selection
 * setter, on a real change, recomputes the offered days, start times and durations from
 * dayAvailabilities and then refreshes editing and button state. Recomputing is skipped while the
 * subclass reports data still loading. Attachments are copied to a local file, size-checked and
 * kept in documentEntries until removed, which deletes the copy on an IO thread. Subclasses
 * provide loading, submission, attachment opening and the lifecycle hooks, and can use showError
 * to turn failures into a message.
 */
package com.welravia.mainapp.amenity.presenter

import amenities.ReservationView
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.annotation.StringRes
import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.amenity.model.AmenityAvailabilities
import com.welravia.mainapp.amenity.model.AmenityRepository
import com.welravia.mainapp.amenity.model.ReservationDocumentEntry
import com.welravia.mainapp.amenity.view.viewcontrollers.fragments.AttachmentTypes
import com.welravia.mainapp.calendar.utils.CalendarProvider
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.FileUriHelper
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.isSameDay
import com.welravia.mainapp.core.utils.parseDate
import com.welravia.mainapp.network.errors.BLApiError
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository2
import com.welravia.src.R
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date

abstract class AbstractAmenityReservationPresenter(
    protected val amenityRepository: AmenityRepository,
    protected val buildingTimeProvider: CalendarProvider,
    protected val unitLookupRepository: UnitLookupRepository2,
    private val documentUtils: FileUriHelper
) : BasePresenter<ReservationView>() {

    /**
     * Attachments currently on the form; addAttachment adds to it and removeAttachment looks
     * entries up by id and removes them.
     */
    protected val documentEntries: MutableSet<ReservationDocumentEntry> = mutableSetOf()

    /**
     * Per-day availability that every list built in updateAvailabilitySlots comes from; each date
     * is a yyyy-MM-dd string parsed in UTC.
     */
    protected var dayAvailabilities: List<AmenityAvailabilities> = listOf()

    var notes: String? = null

    abstract fun isDataLoading(): Boolean

    var selectedDate: Date? = null
        set(value) {
            if (!value.isSameDay(field)) {
                field = value
                updateAvailabilitySlots()
                updateViewState()
            }
        }

    var selectedStartTime: String? = null
        set(value) {
            if (value != field) {
                field = value
                updateAvailabilitySlots()
                updateViewState()
            }
        }

    var selectedDuration: Int? = null
        set(value) {
            if (value != field) {
                field = value
                updateAvailabilitySlots()
                updateViewState()
            }
        }

    abstract fun canSubmit(): Boolean

    abstract fun openAttachment(attachmentId: String?)

    abstract fun loadAvailabilityRange(startMillis: Long?, endMillis: Long?)

    open fun onAttachmentUploaded(id: Long, uri: Uri) {

    }

    /**
     * Each of the three lists is filtered by the other two selections but not by its own, so the
     * user can still see alternatives to the current choice. For example, with a date and a
     * duration chosen, the start times are those on that date whose slots offer that duration.
     */
    protected fun updateAvailabilitySlots() {
        // we can modify selected filters only after data is loaded
        if (isDataLoading()) {
            return
        }

        // A day passes if some slot starts at the chosen time and some slot, not necessarily the
        // same one, offers the chosen duration; dates that fail to parse are dropped.
        val availableDays = dayAvailabilities
            .asSequence()
            .filter { availability ->
                (selectedStartTime == null || availability.timeSlotList.any { it.startTime == selectedStartTime }) &&
                        (selectedDuration == null || availability.timeSlotList.any { slot ->
                            slot.durationsInMinutes.any { it == selectedDuration }
                        })
            }
            .mapNotNull {
                parseDate("yyyy-MM-dd", it.date, CalendarUtils.utcTimeZone)
            }
            .toList()

        val availableStartTimes = dayAvailabilities
            .asSequence()
            .filter { dayAvailability ->
                val date = parseDate("yyyy-MM-dd", dayAvailability.date, CalendarUtils.utcTimeZone)
                selectedDate == null || selectedDate.isSameDay(date)
            }
            .flatMap {
                it.timeSlotList.asSequence()
            }
            .filter {
                val duration = selectedDuration
                duration == null || it.durationsInMinutes.contains(duration)
            }
            .map {
                it.startTime
            }
            .distinct()
            .toList()
            .sorted()

        val availableDurations = dayAvailabilities
            .asSequence()
            .filter { dayAvailability ->
                val date = parseDate("yyyy-MM-dd", dayAvailability.date, CalendarUtils.utcTimeZone)
                selectedDate == null || selectedDate.isSameDay(date)
            }
            .flatMap {
                it.timeSlotList.asSequence()
            }
            .filter {
                selectedStartTime == null || selectedStartTime == it.startTime
            }
            .flatMap {
                it.durationsInMinutes.asSequence()
            }
            .distinct()
            .toList()
            .sorted()

        viewState.showAvailability(availableDays, availableStartTimes, availableDurations)
    }

    protected fun updateViewState() {
        val occupant = unitLookupRepository.getCurrentOccupant()

        // Restricted occupants get read-only mode and a role-specific message, and the early
        // return leaves the reservation button state untouched.
        if (occupant?.isRestricted == true) {
            viewState.enableEditing(false)
            @StringRes val message = if (occupant.isResident) {
                R.string.error_message_read_only_access
            } else {
                R.string.error_message_staff_access
            }
            viewState.showStaffMessage(getStringResource(message))
            return
        }

        viewState.enableEditing(true)
        // Enabled only once all three selections are set.
        viewState.enableReservationButton(
            selectedDate != null &&
                    selectedStartTime != null &&
                    selectedDuration != null
        )
    }

    fun addAttachment(uri: Uri) {
        // The file is copied first, so the size check and the name below both use the local copy.
        val newUri = documentUtils.copyUriToFile(uri, "Amenity/Attachments")
        val sizeInBytes = documentUtils.getFileSize(newUri)
        // The limit is 4 MiB (4 × 1,048,576 bytes), which matches the 4 passed into the error
        // text.
        if (sizeInBytes > 4194304) {
            viewState.showError(null, getFormattedString(R.string.error_large_document, 4))
            return
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(newUri.toString())
        // extension type checks; the result is not used
        if (extension !in AttachmentTypes.getPdfExtensions() && extension !in AttachmentTypes.getImageExtensions()) {
            extension in AttachmentTypes.getDocumentExtensions()
        }

        val fileName = File(newUri.toString()).name
        // For example, 524,288 bytes gives 0.5 MB and takes the KB branch as 512; exactly
        // 1,048,576 bytes gives 1.0, which is not above 1.0, so it shows as 1024 KB.
        val documentSizeMb = sizeInBytes.toFloat() / 1048576
        val documentSizeKb = documentSizeMb * 1024

        val documentSize = when {
            documentSizeMb > 1.0f -> getFormattedString(R.string.amenity_attachment_mb_size, documentSizeMb)
            else -> getFormattedString(R.string.amenity_attachment_kb_size, documentSizeKb)
        }

        val documentEntry = ReservationDocumentEntry(
            localUri = newUri,
            fileName = fileName,
            size = sizeInBytes.toInt()
        )

        documentEntries.add(documentEntry)
        viewState.showAddDocumentButton(false)

        // Only the new entry is passed to the view, together with true.
        viewState.showDocuments(listOf(documentEntry), true)
    }

    fun removeAttachment(id: String?) {
        // The id must match an entry, since first throws NoSuchElementException when nothing
        // matches.
        val documentEntry = documentEntries.first { it.id == id }
        documentEntries.remove(documentEntry)
        // delete the local copy in the background
        Completable.fromCallable { documentEntry.localUri?.let { uri -> documentUtils.deleteUri(uri) } }
            .subscribeOn(Schedulers.io())
            .subscribe()

        // The add button comes back only when no attachments remain, and only if canSubmit allows
        // it.
        if (documentEntries.isEmpty()) {
            viewState.showAddDocumentButton(canSubmit())
        }
    }

    abstract fun reserveAmenity()

    open fun onViewReady() {

    }

    open fun onSubmitError(error: Throwable) {

    }

    open fun onPaymentCompleted() {

    }

    /**
     * Message precedence is the API error's detail, then the connectivity text for network
     * failures, then the generic unknown-error text; non-Retrofit errors always get the generic
     * text.
     */
    protected fun showError(throwable: Throwable) {
        val errorMessage = if (throwable is RetrofitException) {
            (throwable.cause as? BLApiError)?.detail ?: getStringResource(
                if (throwable.kind == RetrofitException.Kind.NETWORK) {
                    R.string.no_connectivity_text
                } else {
                    R.string.error_unknown
                }
            )
        } else {
            getStringResource(R.string.error_unknown)
        }
        viewState.showError(null, errorMessage)
    }

}

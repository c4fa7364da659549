/*
 * Shows an amenity reservation form and passes the user's choices to a presenter supplied by
 * subclasses, while the presenter drives the screen through the ReservationView methods.
 * Single-day amenities use a day picker plus start-time and duration chips; multiday amenities use
 * a Material date range picker whose validator limits how long the range can be. Chip, text and
 * picker listeners write the selection straight into presenter fields such as selectedStartTime,
 * selectedDuration, selectedDate and notes, and the reserve button calls reserveAmenity.
 * Attachments come from the system document picker, are kept readable through a persistable
 * permission, and are listed with open and delete actions. Navigation requests go to the
 * AmenityBookingView callbacks.
 */
package com.welravia.mainapp.amenity.view.viewcontrollers.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.util.Pair
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import amenities.AmenityBookingView
import amenities.ReservationView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.amenity.model.Amenity
import com.welravia.mainapp.amenity.model.AmenityPaymentCategory
import com.welravia.mainapp.amenity.model.AmenityReservationForm
import com.welravia.mainapp.amenity.model.ReservationDocumentEntry
import com.welravia.mainapp.amenity.presenter.AbstractAmenityReservationPresenter
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.applicationContext as appContext
import com.welravia.mainapp.core.utils.formatPriceInBuildingCurrency as formatCurrency
import com.welravia.mainapp.core.utils.formatDateRangeCompact
import com.welravia.mainapp.core.utils.formatDurationMinutes
import com.welravia.mainapp.core.utils.formatTimeOnly
import com.welravia.mainapp.core.utils.getIntegerResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.parseDate
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.scrollToCheckedChip
import com.welravia.mainapp.core.utils.setChipGroupEnabled
import com.welravia.mainapp.core.view.DayPickerView
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ProgressDialogFragment
import com.welravia.mainapp.networkold.glide.GlideHelper
import com.welravia.src.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.koin.core.KoinComponent

/**
 * Subclasses provide only the presenter. Every view method looks up its widgets through
 * requireView(), so presenter calls must arrive while the fragment's view exists, or requireView()
 * throws IllegalStateException.
 */
@Suppress("TooManyFunctions")
abstract class AmenityReservationFragment : BaseFragment<AmenityBookingView>(), ReservationView, KoinComponent {
    override fun getCallbacksClass(): Class<AmenityBookingView> = AmenityBookingView::class.java
    override fun getLayoutId() = R.string.amenity_reservations_tab_reserve
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. A cancelled pick or a result without a data URI is
     * ignored.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri: Uri? = result.data?.data
                if (uri != null) {
                    // The persistable read permission keeps the chosen document readable after
                    // this callback returns, so the presenter can open or send it later. Results
                    // from ACTION_OPEN_DOCUMENT can grant such a permission.
                    appContext.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    reservationPresenter.addAttachment(uri)
                }
            }
        }
    /**
     * Supplied by each subclass. The listeners wired in onViewCreated and the chip builders write
     * into its fields and call its actions, so it must be usable by the time the view is created.
     */
    abstract val reservationPresenter: AbstractAmenityReservationPresenter

    /**
     * Opens the system document picker limited to the MIME types of the allowed extensions. The
     * chosen file comes back through filePickerLauncher.
     */
    private fun openFilePicker() {
        val extensionsList = arrayOf(
            *AttachmentTypes.pdfExtensions,
            *AttachmentTypes.imageExtensions,
            *AttachmentTypes.documentExtensions,
        )
        // Extensions the platform MimeTypeMap does not know are dropped by mapNotNull rather than
        // failing. "image/bmp" is appended separately, so the filter always holds at least one
        // type.
        val mimeTypes = extensionsList
            .mapNotNull { ext ->
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            }.toTypedArray() + "image/bmp"

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The broad type goes with ACTION_OPEN_DOCUMENT, and EXTRA_MIME_TYPES then narrows
            // what the picker offers to the listed types.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }

        filePickerLauncher.launch(intent)
    }

    /**
     * Used only for multiday amenities. The confirmed range is sent to the presenter to load
     * availability and is echoed in the selected-date text.
     */
    @SuppressLint("SetTextI18n")
    private fun showDateRangePicker(maxDaysPerReservation: Int?) {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        // Today's UTC midnight as given by the picker, passed through a UTC calendar. Used with
        // setStart, it keeps the calendar from offering months before today's month; refusing
        // earlier days within that month is left to the validator.
        val minDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = today
        }.timeInMillis

        // Set up constraints
        var dialog: MaterialDatePicker<Pair<Long, Long>>? = null
        // The validator gets the dialog through a lambda because the picker does not exist yet.
        // The lambda reads dialog each time a day is checked, and by then dialog holds the built
        // picker and its current selection.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateRangeValidator({ dialog }, maxDaysPerReservation))
            .setStart(minDate)

        // Create the date range picker
        dialog = MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setCalendarConstraints(constraintsBuilder.build())
            .build()

        // Either end of the selection may be null. The presenter receives the values unchanged,
        // and a missing end is shown as an empty string, giving text like "start - " when only the
        // start is known.
        dialog.addOnPositiveButtonClickListener { selection ->
            val startDate = selection.first
            val endDate = selection.second
            reservationPresenter.loadAvailabilityRange(startDate, endDate)

            val startDateText = startDate?.let {
                SimpleDateFormat.getDateInstance(DateFormat.SHORT).format(Date(it))
            } ?: ""
            val endDateText = endDate?.let {
                SimpleDateFormat.getDateInstance(DateFormat.SHORT).format(Date(it))
            } ?: ""
            // Update the selected date range display
            requireView().findViewById<TextView>(ViewIds.selectedDateText).text = "$startDateText - $endDateText"
        }

        dialog.show(childFragmentManager, "DateRangePicker")
    }

    /**
     * Rebuilds the start-time chips from the "HH:mm:ss" strings given with availability, and hides
     * the title when the list is empty. Each chip's label is the parsed time in the app's
     * time-only format.
     */
    private fun populateStartTimeChips(startTimeSlotList: List<String>) {
        val timeSlotTitle = requireView().findViewById<TextView>(ViewIds.reservationStartTimeTitle)
        timeSlotTitle.isVisible = startTimeSlotList.isNotEmpty()
        val timeSlotsGroup = requireView().findViewById<ChipGroup>(ViewIds.startTimeGroup)
        timeSlotsGroup.removeAllViews()
        startTimeSlotList.forEach { startTime ->
            val chip = layoutInflater.inflate(
                R.layout.chip_amenity_time,
                timeSlotsGroup,
                false,
            ) as Chip
            chip.id = View.generateViewId()
            chip.text = parseDate("HH:mm:ss", startTime)?.formatTimeOnly()
            // The chip matching the presenter's current start time is checked before its listener
            // is attached, so restoring the selection does not write back to the presenter. The
            // listener records only checks; unchecking is handled by the group listener below.
            chip.isChecked = startTime == reservationPresenter.selectedStartTime
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    reservationPresenter.selectedStartTime = startTime
                }
            }

            timeSlotsGroup.addView(chip)
            // When the group reports no checked chip (View.NO_ID), the presenter's start time is
            // cleared, so deselecting a chip leaves no old value behind.
            timeSlotsGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == View.NO_ID) {
                    reservationPresenter.selectedStartTime = null
                }
            }
        }
        // After the rebuild, scrolls the row so that the checked chip, if there is one, is in
        // view.
        requireView().findViewById<HorizontalScrollView>(ViewIds.startTimeScrollView).scrollToCheckedChip(timeSlotsGroup)
    }

    /**
     * Mirrors populateStartTimeChips for durations in minutes. Chips show formatDurationMinutes
     * text, and the chip equal to selectedDuration starts checked. Checking a chip stores its
     * minutes, and the group falling to NO_ID sets selectedDuration to null.
     */
    private fun populateDurationChips(durationList: List<Int>) {
        val durationTitle = requireView().findViewById<TextView>(ViewIds.durationTitle)
        durationTitle.isVisible = durationList.isNotEmpty()
        val durationsGroup = requireView().findViewById<ChipGroup>(ViewIds.durationGroup)
        durationsGroup.removeAllViews()
        durationList.forEach { duration ->
            val chip = layoutInflater.inflate(
                R.layout.chip_amenity_time,
                durationsGroup,
                false,
            ) as Chip
            chip.id = View.generateViewId()
            chip.text = formatDurationMinutes(duration)
            chip.isChecked = duration == reservationPresenter.selectedDuration
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    reservationPresenter.selectedDuration = duration
                }
            }

            durationsGroup.addView(chip)
            durationsGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == View.NO_ID) {
                    reservationPresenter.selectedDuration = null
                }
            }
        }
        requireView().findViewById<HorizontalScrollView>(ViewIds.durationScrollView).scrollToCheckedChip(durationsGroup)
    }

    override fun selectReservationDay(reservationDate: Date) {
        requireView().findViewById<DayPickerView>(ViewIds.dayPickerView).selectDay(reservationDate)
    }

    /**
     * Locks or unlocks all inputs together, including the add-attachment button through
     * showAddDocumentButton. A read-only reservation can then neither change its selections nor
     * gain documents.
     */
    override fun enableEditing(enable: Boolean) {
        requireView().findViewById<DayPickerView>(ViewIds.dayPickerView).setSelectable(enable)
        requireView().findViewById<ChipGroup>(ViewIds.startTimeGroup).setChipGroupEnabled(enable)
        requireView().findViewById<ChipGroup>(ViewIds.durationGroup).setChipGroupEnabled(enable)
        requireView().findViewById<TextInputEditText>(ViewIds.descriptionEditText).isEnabled = enable
        requireView().findViewById<Button>(ViewIds.reserveAmenityButton).isEnabled = enable

        showAddDocumentButton(visible = enable)
    }

    /**
     * The tag lookup keeps repeated show requests from stacking dialogs. A new non-cancelable
     * dialog is created only if none is attached, and hiding dismisses whichever one the tag
     * finds, doing nothing when there is none.
     */
    override fun showProgressDialog(showDialog: Boolean) {
        val progressDialog =
            childFragmentManager.findFragmentByTag("ProgressDialogFragment") as? DialogFragment
        if (showDialog) {
            if (progressDialog == null) {
                ProgressDialogFragment.newInstanceFromResources(R.string.login_progress_dialog_message)
                    .apply {
                        isCancelable = false
                    }.show(childFragmentManager, "ProgressDialogFragment")
            }
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun showProgressIndicator(showIndicator: Boolean) {
        requireView().findViewById<ProgressBar>(ViewIds.progressCircular).isVisible = showIndicator
    }

    /**
     * Reveals the time-slot section and replaces the available days and both chip rows with the
     * presenter's latest data. Each chip row re-checks only the value the presenter still holds.
     */
    override fun showAvailability(availableDates: List<Date>, startTimeSlotList: List<String>, durationList: List<Int>) {
        requireView().findViewById<Group>(ViewIds.timeSlotsGroup).isVisible = true
        requireView().findViewById<DayPickerView>(ViewIds.dayPickerView).setAvailableDays(availableDates)
        populateStartTimeChips(startTimeSlotList)
        populateDurationChips(durationList)
    }

    override fun hideAvailability() {
        requireView().findViewById<Group>(ViewIds.timeSlotsGroup).isVisible = false
    }

    override fun enableDescriptionEditText(enable: Boolean) {
        requireView().findViewById<TextInputEditText>(ViewIds.descriptionEditText).isEnabled = enable
    }

    override fun enableReservationButton(enable: Boolean) {
        requireView().findViewById<Button>(ViewIds.reserveAmenityButton).isEnabled = enable
    }

    /**
     * Finds the chip by comparing its text with the formatted duration, so it depends on
     * formatDurationMinutes giving the same text it gave when the chip was built. Checking the
     * chip fires the chip's own listener, which stores the duration in the presenter. If no chip
     * matches, nothing changes.
     */
    override fun selectReservationDuration(duration: Int) {
        requireView().findViewById<ChipGroup>(ViewIds.durationGroup).children
            .firstOrNull { it is Chip && it.text == formatDurationMinutes(duration) }
            ?.let { it as Chip }
            ?.apply {
                isChecked = true
            }
    }

    /**
     * This method, openLiabilityWaiver and openAttachment all hand off to the hosting callbacks.
     * The safe call turns each into a no-op when no callbacks are attached.
     */
    override fun closeReservationScreen() {
        getCallbacks()?.closeReservationScreen()
    }

    override fun showReservationButton(visible: Boolean, reservationMessage: String) {
        val reserveAmenityButton = requireView().findViewById<Button>(ViewIds.reserveAmenityButton)
        reserveAmenityButton.isVisible = visible
        reserveAmenityButton.text = reservationMessage
    }

    /**
     * The message replaces the reserve button. This method hides the button, and only
     * showReservationButton makes it visible again.
     */
    override fun showStaffMessage(staffMessage: String) {
        requireView().findViewById<Button>(ViewIds.reserveAmenityButton).isVisible = false
        requireView().findViewById<TextView>(ViewIds.staffMessageView).apply {
            isVisible = true
            text = staffMessage
        }
    }

    /**
     * Uses the same text-matching approach as selectReservationDuration, with the string parsed as
     * "HH:mm:ss" and formatted like the chip labels. If parsing fails, the comparison is against
     * null and no chip is checked.
     */
    override fun selectReservationStartTime(startTime: String) {
        requireView().findViewById<ChipGroup>(ViewIds.startTimeGroup)
            .children.firstOrNull {
                it is Chip && it.text == parseDate("HH:mm:ss", startTime)
                    ?.formatTimeOnly()
            }
            ?.let { it as Chip }
            ?.apply {
                isChecked = true
            }
    }

    /**
     * Any null amount is set as null text, which leaves that field empty rather than showing zero.
     */
    override fun showAmountDue(paymentCategory: AmenityPaymentCategory) {
        requireView().findViewById<ConstraintLayout>(ViewIds.amountDueSection).isVisible = true
        requireView().findViewById<TextView>(ViewIds.amountText).text = paymentCategory.amount?.let(::formatCurrency)
        requireView().findViewById<TextView>(ViewIds.convenienceFeeText).text = paymentCategory.convenienceFee?.let(::formatCurrency)
        requireView().findViewById<TextView>(ViewIds.taxText).text = paymentCategory.tax?.let(::formatCurrency)
        requireView().findViewById<TextView>(ViewIds.totalText).text = paymentCategory.total?.let(::formatCurrency)
    }

    override fun openLiabilityWaiver(
        amenity: Amenity,
        isNew: Boolean,
    ) {
        getCallbacks()?.openLiabilityWaiver(amenity, isNew)
    }

    override fun openAttachment(uri: Uri) {
        getCallbacks()?.openAttachment(uri)
    }

    /**
     * Unlike showProgressDialog, no existing dialog is looked up first, so each error opens its
     * own dialog. The title may be null.
     */
    override fun showError(title: String?, message: String) {
        MessageDialogFragment
            .newInstance(message, title)
            .show(childFragmentManager, MessageDialogFragment.tag())
    }

    /**
     * Fills in the name, the optional image and the optional instructions. It then switches
     * between the multiday and single-day layouts, and finally restores the saved details text.
     */
    @SuppressLint("SetTextI18n")
    override fun showAmenityReservationForm(amenityReservationForm: AmenityReservationForm) {
        requireView().findViewById<TextView>(ViewIds.amenityNameText).text = amenityReservationForm.name

        val imageUrl = amenityReservationForm.imageUrl
        // A null or blank URL hides the image view. Otherwise Glide loads the image
        // center-cropped, with rounded corners whose radius comes from an integer resource.
        if (!imageUrl.isNullOrBlank()) {
            val amenityImageView = requireView().findViewById<ImageView>(ViewIds.amenityImage)
            amenityImageView.isVisible = true
            GlideHelper
                .with(amenityImageView)
                .load(imageUrl)
                .transform(CenterCrop(), RoundedCorners(getIntegerResource(R.integer.image_corner_radius)))
                .into(amenityImageView)
        } else {
            requireView().findViewById<ImageView>(ViewIds.amenityImage).isVisible = false
        }

        // When the instructions are blank, the instructions views are not touched, so they keep
        // whatever visibility the layout or an earlier call gave them.
        amenityReservationForm.instructions.ifNotBlank {
            requireView().findViewById<TextView>(ViewIds.instructionsTitle).isVisible = true
            requireView().findViewById<TextView>(ViewIds.instructionsDescription).apply {
                isVisible = true
                text = amenityReservationForm.instructions
            }
        }

        // Hide multiday if is not necessary

        if (amenityReservationForm.isMultiday) {
            // Multiday layout: the single-day picker and the time-slot section are hidden. The
            // chosen range is shown as text that opens the range picker when tapped.
            requireView().findViewById<Group>(ViewIds.multidayReservationDetails).show()
            requireView().findViewById<TextView>(ViewIds.reservationDateTitle).hide()
            requireView().findViewById<DayPickerView>(ViewIds.dayPickerView).hide()
            requireView().findViewById<Group>(ViewIds.timeSlotsGroup).hide()
            hideAvailability()
            requireView().findViewById<TextView>(ViewIds.checkInOutDateTitle).show()

            // A saved range is formatted in the default locale's short date style. With no saved
            // range, the text is a prompt string.
            if (amenityReservationForm.checkInOutDates != null) {
                val startDateText = amenityReservationForm.checkInOutDates.first?.let {
                    SimpleDateFormat.getDateInstance(DateFormat.SHORT).format(Date(it))
                }
                val endDateText = amenityReservationForm.checkInOutDates.second?.let {
                    SimpleDateFormat.getDateInstance(DateFormat.SHORT).format(Date(it))
                }
                // Update the selected date range display
                requireView().findViewById<TextView>(ViewIds.selectedDateText).text = "$startDateText - $endDateText"
            } else {
                requireView().findViewById<TextView>(ViewIds.selectedDateText)
                    .setText(R.string.amenity_reservations_reservation_select_dates)
            }

            // Each call installs a new listener that captures this form, so the day limit used by
            // the next picker comes from the latest form shown.
            requireView().findViewById<TextView>(ViewIds.selectedDateText).setOnClickListener {
                showDateRangePicker(amenityReservationForm.maxDaysPerReservation)
            }

            requireView().findViewById<TextView>(ViewIds.checkInTimeText).text = amenityReservationForm.checkInTime
            requireView().findViewById<TextView>(ViewIds.checkOutTimeText).text = amenityReservationForm.checkOutTime
        } else {
            // Single-day layout: the day picker starts at the form's start day. Picking a day both
            // updates the displayed date and stores it as the presenter's selectedDate, and a null
            // day clears the text and the presenter value.
            requireView().findViewById<Group>(ViewIds.multidayReservationDetails).hide()
            requireView().findViewById<TextView>(ViewIds.checkInOutDateTitle).hide()
            requireView().findViewById<TextView>(ViewIds.reservationDateTitle).show()
            val dayPickerView = requireView().findViewById<DayPickerView>(ViewIds.dayPickerView)
            dayPickerView.show()
            dayPickerView.setStartDay(amenityReservationForm.dayPickerStartDay)
            dayPickerView.onDaySelectedListener = { startDate ->
                requireView().findViewById<TextView>(ViewIds.selectedDateText).text =
                    startDate?.formatDateRangeCompact(CalendarUtils.getTimeZone()) ?: ""
                reservationPresenter.selectedDate = startDate
            }
        }

        // The TextWatcher added in onViewCreated copies every change into presenter.notes. When
        // that watcher is already attached, this call also sets notes to the saved details.
        requireView().findViewById<TextInputEditText>(ViewIds.descriptionEditText).setText(amenityReservationForm.reservationDetails)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            R.layout.fragment_amenity_reservation,
            container,
            false,
        )

    /**
     * With a null or empty list, the container is only hidden. Otherwise its rows are removed and
     * rebuilt from the list. Each row opens its document through the presenter by entry id, and
     * its delete button, shown only when showActions is true, removes that entry by id.
     */
    override fun showDocuments(list: List<ReservationDocumentEntry>?, showActions: Boolean) {
        if (list.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(ViewIds.attachmentsList).isVisible = false
        } else {
            val attachmentsList = requireView().findViewById<LinearLayout>(ViewIds.attachmentsList)
            attachmentsList.isVisible = true
            attachmentsList.removeAllViews()
            list.forEach { entry ->
                val view = layoutInflater.inflate(
                    R.layout.list_item_amenity_attachment,
                    attachmentsList,
                    false,
                )
                view.id = View.generateViewId()
                view.setOnClickListener {
                    reservationPresenter.openAttachment(entry.id)
                }
                view.findViewById<ImageView>(ViewIds.attachmentIcon).setImageResource(entry.iconResId)
                // A null file name or size is shown as empty text.
                view.findViewById<TextView>(ViewIds.attachmentName).text = entry.fileName ?: ""
                view.findViewById<TextView>(ViewIds.attachmentSize).text = entry.sizeText ?: ""
                view.findViewById<ImageButton>(ViewIds.attachmentDelete).apply {
                    isVisible = showActions
                    setOnClickListener {
                        reservationPresenter.removeAttachment(entry.id)
                    }
                }
                attachmentsList.addView(view)
            }
        }
    }

    override fun showAddDocumentButton(visible: Boolean) {
        val addDocumentButton = requireView().findViewById<LinearLayout>(ViewIds.addAttachmentButtonContainer)
        addDocumentButton.isVisible = visible
    }

    /**
     * Wires user input to the presenter once per view. Every text edit replaces presenter.notes
     * with the field's full text, the reserve button calls reserveAmenity, and the add-attachment
     * container opens the document picker.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextInputEditText>(ViewIds.descriptionEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    reservationPresenter.notes = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
        requireView().findViewById<Button>(ViewIds.reserveAmenityButton).setOnClickListener {
            reservationPresenter.reserveAmenity()
        }

        requireView().findViewById<LinearLayout>(ViewIds.addAttachmentButtonContainer).setOnClickListener {
            openFilePicker()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Decides, day by day, what the range picker allows, reading the picker's current selection on
     * each call. Until a start day exists, or when maxDaysPerReservation is null or 0, only days
     * before today are refused. Once a start exists, days after start plus maxDays × 86,400,000 ms
     * are refused as well. Example: with a limit of 3 and a start at UTC midnight of day D,
     * maxEndDate is D + 259,200,000 ms, which is midnight of D+3.
     */
    class DateRangeValidator(
        private val picker: () -> MaterialDatePicker<Pair<Long, Long>>?,
        private val maxDaysPerReservation: Int?,
    ) : CalendarConstraints.DateValidator {
        override fun describeContents() = 0
        override fun isValid(date: Long): Boolean {
            val startDate = picker.invoke()?.selection?.first
            if (startDate != null && maxDaysPerReservation != null && maxDaysPerReservation != 0) {
                // The 24L literal keeps the product in Long. With Int arithmetic, 25 days would
                // already be 2,160,000,000 ms, which is more than Int's maximum of 2,147,483,647.
                val maxEndDate = startDate + (maxDaysPerReservation * 24L * 60 * 60 * 1000)
                return DateValidatorPointForward.now().isValid(date) &&
                    DateValidatorPointBackward.before(maxEndDate).isValid(date)
            } else {
                return DateValidatorPointForward.now().isValid(date)
            }
        }

        /**
         * Only the day limit is written, because the picker lambda cannot go into a Parcel.
         * writeValue and readValue keep a null limit as null when it is read back as Int?.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(maxDaysPerReservation)
        }

        companion object {
            // A picker restored from saved state gets a validator that no longer reaches it, so
            // that validator refuses only days before today.
            @JvmField
            val CREATOR: Parcelable.Creator<DateRangeValidator> = object : Parcelable.Creator<DateRangeValidator> {
                override fun createFromParcel(source: Parcel) =
                    DateRangeValidator({ null }, source.readValue(DateRangeValidator::class.java.classLoader) as Int?)

                override fun newArray(size: Int) = arrayOfNulls<DateRangeValidator>(size)
            }
        }
    }
}

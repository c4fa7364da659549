/*
 * Loads or builds one front desk instruction, lets the view edit it, and saves it through the
 * repository. On first attach it reads the beta flag once, then either builds a fresh instruction
 * from a type or loads a stored one, and hands the result to showData. showData keeps a working
 * instance plus a snapshot copy, and every edit callback mutates the working instance and then
 * calls updateDirtyState, which shows the save button only while the two differ. Type changes come
 * in as a broadcast, and saving validates first, may fetch an upload blob, then routes to a waiver
 * screen or to create/update.
 */
package com.welravia.mainapp.instructions.presenter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.model.BLWaiverType
import com.welravia.mainapp.core.model.LocalPhoto
import com.welravia.mainapp.core.presenter.BroadcastReceiverPresenter
import com.welravia.mainapp.core.utils.DateUtils2
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.UnitOfMeasure
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.formatDateRangeCompact
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.core.utils.toSpannedFromHtml
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2
import com.welravia.mainapp.instructions.model.FrontDeskInstructionDocument
import com.welravia.mainapp.instructions.model.FrontDeskInstructionType
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import frontdesk.InstructionEditListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * Presentation class handling FrontDeskInstruction2 operations: creating,
 * editing and viewing.
 */
class FrontDeskInstructionPresenter(
    private val instructionId: String?,
    private val instructionTypeId: String?,
    private val frontDeskInstructionsRepository: FrontDeskInstructionsRepository,
    private val frontDeskInstructionTypesRepository: FrontDeskInstructionTypesRepository,
    private val betaRepository: BetaFlagsStore
) : BroadcastReceiverPresenter<InstructionEditListener>() {

    /**
     * Snapshot taken in showData. updateDirtyState compares it with currentInstruction, and
     * onFilePicked compares photoOld references against it.
     */
    private var originalInstruction: FrontDeskInstruction2? = null
    /**
     * Working instance that all edit callbacks mutate. It is null until showData runs, so any
     * callback arriving earlier does nothing through its safe calls.
     */
    private var currentInstruction: FrontDeskInstruction2? = null
    /**
     * Set by updatePhotoEditable before showData, and passed to every showInstructionPhoto call.
     */
    private var isPhotoEditable = false
    /**
     * Matches the action checked in handleBroadcast, so only type-picked broadcasts reach this
     * presenter.
     */
    private val intentFilter = IntentFilter("com.welravia.src.front_desk_type")
    /**
     * Set from the first flag emission. It chooses between the document photo and the legacy
     * photo, and it is passed to create and update.
     */
    private var isBetaEnabled = false

    /**
     * A null or empty instructionId gives the "new" title. Otherwise the title is "edit" for an
     * enabled type and "view" for anything else, including a missing type.
     */
    private val title: String
        get() {
            return if (instructionId.isNullOrEmpty()) {
                R.string.instruction_title_new
            } else {
                if (currentInstruction?.type?.isEnabled == true) {
                    R.string.instruction_title_edit
                } else {
                    R.string.instruction_view_title
                }
            }.getStringResource()
        }

    /**
     * take(1) means later flag changes are ignored for this presenter. flatMap then switches to
     * either building a new instruction or loading the stored one, and both paths end in showData
     * on the main thread.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposables(
            betaRepository.betaFlagC
                .take(1)
                .flatMap {
                    isBetaEnabled = it
                    if (instructionId.isNullOrEmpty()) {
                        frontDeskInstructionTypesRepository.getFrontDeskInstructionType(
                            instructionTypeId
                        ).toFlowable().map { type ->
                            updatePhotoEditable(type)
                            // Midnight today in the building timezone is used as the start date,
                            // the create date and the base for the expiration date.
                            val now = CalendarUtils.calendarBuildingTimezoneMidnightToday.time
                            // The local id is a random UUID. The entered-by and occupancy fields
                            // come from the current occupant and are null when there is none.
                            return@map FrontDeskInstruction2(
                                localId = UUID.randomUUID().toString(),
                                enteredById = UnitLookupRepository.getCurrentOccupant()?.remoteId,
                                enteredByName = UnitLookupRepository.getCurrentOccupant()?.fullName,
                                startDate = now,
                                expirationDate = if (!type.hasStartDate && type.isDateless) {
                                    // A dateless type without a start date gets no expiration.
                                    // Every other type goes through computeExpirationDate; for
                                    // example, expirationInterval 0 becomes start plus one day.
                                    null
                                } else {
                                    computeExpirationDate(now, type)
                                },
                                occupancyId = UnitLookupRepository.getCurrentOccupant()?.occupancy?.remoteId,
                                type = type,
                                createDate = now,
                            )
                        }
                    } else frontDeskInstructionsRepository.getFrontDeskInstruction(
                        instructionId
                    ).toFlowable().doOnNext { updatePhotoEditable(it.type) }
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribe(::showData) { }
        )
    }

    /**
     * Runs on the main thread after loading. The snapshot must be taken here, before any edits, so
     * that updateDirtyState compares against the state as loaded.
     */
    fun showData(instruction: FrontDeskInstruction2) {
        currentInstruction = instruction
        originalInstruction = instruction.copy()
        viewState.run {
            showTitle(title)
            showInstructionDescription(instruction.text.toSpannedFromHtml())
            // A legacy photoOld URL wins. After that, the document's local path is preferred over
            // its remote read URL, so a freshly picked file is shown before it is uploaded.
            val imageUrl = if (instruction.photoOld?.imageUrl != null) {
                instruction.photoOld?.imageUrl
            } else {
                instruction.photo?.localUri ?: instruction.photo?.readUrl
            }
            showInstructionPhoto(imageUrl, isPhotoEditable)
            updateTypeViews()
            // The fallback to today's midnight is only for display and is not written back to the
            // instruction.
            val startDate = instruction.startDate ?: CalendarUtils.calendarBuildingTimezoneMidnightToday.time
            showInstructionStartDate(startDate.formatDateRangeCompact(CalendarUtils.getTimeZone2()))
            val expirationDate = instruction.expirationDate
            showInstructionExpirationDate(
                expirationDate?.formatDateRangeCompact(CalendarUtils.getTimeZone2())
            )
            val currentOccupant = UnitLookupRepository.getCurrentOccupant()
            // A restricted occupant gets editing disabled, with the read-only message for residents
            // and the staff message for anyone else.
            if (currentOccupant != null && currentOccupant.isRestricted) {
                disableEditing()
                showStaffMessage(
                    if (currentOccupant.isResident) {
                        R.string.error_message_read_only_access
                    } else {
                        R.string.error_message_staff_access
                    }.getStringResource()
                )
            } else {
                // For an enabled type, the save button appears immediately only for a new
                // instruction. Existing ones wait until updateDirtyState sees a change.
                if (instruction.type?.isEnabled == true) {
                    if (instructionId.isNullOrEmpty()) {
                        showSaveButton(true)
                    }
                } else {
                    disableEditing()
                }
            }
        }
    }

    /**
     * Reads the type from currentInstruction, so it must run after the type has been assigned. The
     * intro text is built only when the type has a name.
     */
    private fun updateTypeViews() {
        val instructionType = currentInstruction?.type
        viewState.run {
            val typeText = instructionType?.name
            showInstructionType(typeText)
            val introText = typeText?.let {
                R.string.maint_request_instructions.getFormattedString(it)
            }
            showTypeComments(introText, currentInstruction?.type?.comments)
        }
    }

    override fun getFilter(): IntentFilter = intentFilter

    /**
     * The type id comes from the "key_front_desk_type" extra. The loaded type replaces the current
     * one, and the expiration date is recomputed from the existing start date.
     */
    override fun handleBroadcast(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.welravia.src.front_desk_type" -> {
                addDisposables(
                    frontDeskInstructionTypesRepository.getFrontDeskInstructionType(
                        intent.getStringExtra(
                            "key_front_desk_type"
                        )
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                currentInstruction?.type = it
                                with(currentInstruction) {
                                    // This rule differs from onStartDateChanged. The expiration is
                                    // kept when the type has a start date or a positive interval;
                                    // for example, hasStartDate false with a null interval (read
                                    // as 0) clears it.
                                    this?.expirationDate = if (it.hasStartDate ||
                                        (it.expirationInterval ?: 0) > 0
                                    ) {
                                        computeExpirationDate(this?.startDate, it)
                                    } else {
                                        null
                                    }
                                }
                                // The dirty check runs after both the type and the expiration have
                                // changed, so the comparison sees both edits.
                                updateDirtyState()
                                updateTypeViews()
                                viewState.showInstructionExpirationDate(
                                    currentInstruction?.expirationDate
                                        ?.formatDateRangeCompact(CalendarUtils.getTimeZone2())
                                )
                            },
                            { }
                        )
                )
            }
        }
    }

    fun onFilePicked(filePath: String) {
        // With the beta flag, the file becomes a local document recorded as JPEG. Without it, the
        // path goes into the legacy photo object, which is created if absent or still shared with
        // the loaded snapshot.
        if (isBetaEnabled) {
            // lastPathSegment becomes the file name. java.io.File.length() returns 0 for a path
            // that does not exist.
            val fileUri = Uri.parse(filePath)

            currentInstruction?.apply {
                photo = FrontDeskInstructionDocument(
                    mimeType = "image/jpeg",
                    fileName = fileUri.lastPathSegment,
                    contentLength = File(filePath).length(),
                    isCreated = true,
                    localUri = filePath,
                )
            }
        } else {
            if (currentInstruction?.photoOld == null ||
                currentInstruction?.photoOld === originalInstruction?.photoOld
            ) {
                currentInstruction?.photoOld = LocalPhoto()
            }
            currentInstruction?.photoOld?.imageUrl = filePath
        }
        // The view gets the raw path whichever photo representation was updated.
        updateDirtyState()
        viewState.showInstructionPhoto(
            filePath,
            isPhotoEditable
        )
    }

    /**
     * Resolves the content Uri to a file path on the io scheduler, then continues in onFilePicked
     * on the main thread. Errors are dropped by the empty handler.
     */
    fun getFilePath(uri: Uri) {
        addDisposables(
            ImageUtils.uriToFilePath(uri).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onFilePicked(it) },
                    { }
                )
        )
    }

    /**
     * Clears both photo representations regardless of the beta flag, so neither one survives to
     * save.
     */
    fun onFileRemoved() {
        currentInstruction?.photoOld = null
        currentInstruction?.photo = null
        updateDirtyState()
        viewState.showInstructionPhoto(null, isPhotoEditable)
    }

    /**
     * The text is stored as given. Blank text is rejected only later, by buildValidationMessage.
     */
    fun onDescriptionChanged(info: String?) {
        currentInstruction?.text = info
        updateDirtyState()
    }

    /**
     * Does nothing when there is no instruction or no type. A maximum date is passed only for
     * REQUIRED_LIMITED types, derived from the start date plus limitInterval in limitUnit.
     */
    fun showExpirationDatePicker() {
        currentInstruction?.let {
            val type = it.type ?: return
            val start = it.startDate ?: CalendarUtils.calendarBuildingTimezoneMidnightToday.time
            val maxExpirationDate = if (type.expirationOption ==
                FrontDeskInstructionType.ExpirationOption.REQUIRED_LIMITED
            ) {
                DateUtils2.addInterval(start, type.limitInterval, type.limitUnit)
            } else {
                null
            }
            viewState.openExpirationDatePicker(
                type.hasStartDate,
                start,
                it.expirationDate,
                maxExpirationDate
            )
        }
    }

    /**
     * The dirty check runs only when instructionId is non-null. For a new instruction, showData
     * already showed the save button.
     */
    fun onExpirationDateChanged(newDate: Date?) {
        currentInstruction?.expirationDate = newDate
        if (instructionId != null) {
            updateDirtyState()
        }
        viewState.showInstructionExpirationDate(
            newDate?.formatDateRangeCompact(CalendarUtils.getTimeZone2())
        )
    }

    fun showStartDatePicker() {
        val startDate = currentInstruction?.startDate ?: CalendarUtils.calendarBuildingTimezoneMidnightToday.time

        // Today's midnight in the building timezone is passed next to the current start date. The
        // picker uses it as its reference day.
        val today = CalendarUtils.calendarBuildingTimezoneMidnightToday.time
        viewState.openStartDatePicker(startDate, today)
    }

    /**
     * An empty validation message means the instruction is valid. With the beta flag and a local
     * photo, an upload blob is requested first and its blobId and uploadUrl are attached before
     * the same routing runs.
     */
    fun onSaveItemClicked(isFromQuickAddScreen: Boolean) {
        currentInstruction?.let { instruction ->
            val validationMessage = buildValidationMessage()
            if (validationMessage.isEmpty()) {
                if (isBetaEnabled && instruction.photo?.localUri != null) {
                    addDisposables(
                        frontDeskInstructionsRepository.getInstructionBlob(3)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { photoUpload ->
                                    instruction.photo?.blobId = photoUpload.blobId
                                    instruction.photo?.uploadUrl = photoUpload.uploadUrl
                                    // STRING and BOOLEAN waiver types go to the waiver screen,
                                    // flagged as new when instructionId is null, instead of being
                                    // saved here.
                                    if (instruction.type?.waiverType == BLWaiverType.STRING.id ||
                                        instruction.type?.waiverType == BLWaiverType.BOOLEAN.id
                                    ) {
                                        viewState.openWaiverScreen(instruction, instructionId == null)
                                    } else {
                                        // The quick-add analytics event is logged only on the
                                        // direct save path, not when routing to the waiver screen.
                                        if (isFromQuickAddScreen) {
                                            analytics.logAnalyticsEvent("Quick_Add_Instruction")
                                        }
                                        saveInstruction()
                                    }
                                },
                                { viewState.showValidationMessage(it.localizedMessage ?: it.toString()) })
                    )
                } else if (instruction.type?.waiverType == BLWaiverType.STRING.id ||
                    instruction.type?.waiverType == BLWaiverType.BOOLEAN.id
                ) {
                    viewState.openWaiverScreen(instruction, instructionId == null)
                } else {
                    if (isFromQuickAddScreen) {
                        analytics.logAnalyticsEvent("Quick_Add_Instruction")
                    }
                    saveInstruction()
                }
            } else {
                // A failed validation shows every collected error together and shows the save
                // button again.
                viewState.showValidationMessage(validationMessage)
                viewState.showSaveButton(true)
            }
        }
    }

    fun showTypePicker() {
        viewState.openTypePicker(currentInstruction?.type?.id)
    }

    /**
     * Each failed check appends one line ending in a newline, so several errors can be reported at
     * once.
     */
    private fun buildValidationMessage(): String {
        val errorString = StringBuilder()
        if (currentInstruction?.text.isNullOrBlank()) {
            errorString.append(R.string.instruction_val_no_text.getStringResource() + "\n")
        }
        if (currentInstruction?.type == null) {
            errorString.append(R.string.instruction_val_no_type.getStringResource() + "\n")
        }
        // check expiration date isn't over the limit
        if (currentInstruction?.type?.expirationOption ==
            FrontDeskInstructionType.ExpirationOption.REQUIRED_LIMITED
        ) {
            val expirationDate = currentInstruction?.expirationDate
            val startDate = currentInstruction?.startDate
            // limitUnit falls back to DAYS here, while showExpirationDatePicker passes it through
            // unchanged.
            val maxExpirationDate = DateUtils2.addInterval(
                startDate,
                currentInstruction?.type?.limitInterval,
                currentInstruction?.type
                    ?.limitUnit ?: UnitOfMeasure.DAYS
            )
            if (expirationDate != null && maxExpirationDate != null) {
                // The check is strict, so an expiration exactly equal to the maximum passes. It is
                // skipped when either date is null.
                if (expirationDate.time > maxExpirationDate.time) {
                    errorString.append(
                        R.string.instruction_val_expiration_date_over_limit
                            .getFormattedString(
                                currentInstruction?.type?.limitInterval.toString()
                            ) + "\n"
                    )
                }
            }
        }
        return errorString.toString()
    }

    /**
     * Recomputes the expiration with the same rule used at creation, overwriting any date the user
     * picked. With no type, the expiration is left as it was.
     */
    fun onStartDateChanged(date: Date) {
        currentInstruction?.startDate = date
        currentInstruction?.type?.let {
            currentInstruction?.expirationDate =
                if (!it.hasStartDate && it.isDateless) {
                    null
                } else {
                    computeExpirationDate(currentInstruction?.startDate, it)
                }
            viewState.showInstructionExpirationDate(
                currentInstruction?.expirationDate
                    ?.formatDateRangeCompact(CalendarUtils.getTimeZone2())
            )
        }
        // As in onExpirationDateChanged, the dirty check runs only for an instruction that has an
        // instructionId.
        if (instructionId != null) {
            updateDirtyState()
        }
        val value = date.formatDateRangeCompact(CalendarUtils.getTimeZone2())
        viewState.showInstructionStartDate(value)
    }

    /**
     * Compares with != (equals). How much a reverted edit hides the button again depends on how
     * FrontDeskInstruction2 defines equality.
     */
    private fun updateDirtyState() {
        viewState.showSaveButton(originalInstruction != currentInstruction)
    }

    /**
     * A null instructionId creates, anything else updates. Both callbacks report instruction.id to
     * the view.
     */
    private fun saveInstruction() {
        currentInstruction?.let { instruction ->
            if (instructionId == null) {
                frontDeskInstructionsRepository.createFrontDeskInstruction(
                    isBetaEnabled,
                    instruction
                ) {
                    viewState.onInstructionSaved(instruction.id)
                }
            } else {
                frontDeskInstructionsRepository.updateFrontDeskInstruction(
                    isBetaEnabled,
                    instruction
                ) {
                    viewState.onInstructionSaved(instruction.id)
                }
            }
        }
    }

    /**
     * Only an interval of exactly 0 is replaced by one day. For example, interval 0 gives
     * addInterval(start, 1, DAYS), while a null interval is passed through together with
     * expirationUnit.
     */
    private fun computeExpirationDate(
        start: Date?,
        type: FrontDeskInstructionType
    ): Date? {
        return if (type.expirationInterval ==
            0
        ) {
            DateUtils2.addInterval(start, 1, UnitOfMeasure.DAYS)
        } else {
            DateUtils2.addInterval(
                start,
                type.expirationInterval,
                type.expirationUnit
            )
        }
    }

    /**
     * When there is no current occupant, the previous value is kept, which is false before the
     * first call.
     */
    private fun updatePhotoEditable(type: FrontDeskInstructionType?) {
        val occupant = UnitLookupRepository.getCurrentOccupant()
        occupant?.let {
            val typeIsEnabled = type?.isEnabled ?: false
            val occupantIsNotRestricted = !it.isRestricted
            // The photo is editable only for an enabled type and an occupant that is not restricted.
            isPhotoEditable = typeIsEnabled && occupantIsNotRestricted
        }
    }
}

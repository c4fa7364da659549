/*
 * Drives a form that creates a new repair request or edits an existing one, keeping a working
 * RepairRequest in memory and pushing its fields to a RequestFormView. On first attach it either
 * builds a fresh request from the fetched category, building and current occupant, or loads the
 * stored request and snapshots it for change detection. View callbacks and three broadcast actions
 * mutate the working request, and each change re-evaluates whether the save button shows by
 * comparing it with the snapshot. Submitting validates the fields, then routes to the waiver
 * screen or saves through MaintenanceRequestRepository.
 */
package com.welravia.mainapp.requests.presenter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.welravia.mainapp.buildings.model.Building
import com.welravia.mainapp.buildings.model.BuildingRepository
import com.welravia.mainapp.core.model.BLWaiverType
import com.welravia.mainapp.core.presenter.BroadcastReceiverPresenter
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.ifNotBlank
import com.welravia.mainapp.core.utils.isValidEmailOrEmails
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.requests.model.Attachment
import com.welravia.mainapp.requests.model.MaintenanceRequestRepository
import com.welravia.mainapp.requests.model.RepairRequest
import com.welravia.mainapp.requests.model.RequestPte
import com.welravia.mainapp.requests.model.RequestStatus
import com.welravia.mainapp.requests.model.RequestUrgency
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import app.requests.ui.RequestFormView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.UUID

class RepairRequestFormPresenter(private val requestId: String?,
                                 private val categoryId: String?) : BroadcastReceiverPresenter<RequestFormView>() {

    /**
     * Working copy that every handler mutates; it stays null until the first fetch succeeds, or if
     * the loaded request is not editable, so later handlers and submit quietly do nothing.
     */
    private var request: RepairRequest? = null
    /**
     * Snapshot used only for the save-button comparison; it stays null for a new request, so any
     * non-null request differs from it.
     */
    private var originalRequest: RepairRequest? = null
    /**
     * Cached from BuildingRepository when the first fetch completes; until then,
     * building-dependent checks see null.
     */
    private var building: Building? = null

    /**
     * Lists the three broadcast actions that handleBroadcast dispatches on; the filter is handed
     * to the base class through getFilter.
     */
    private val intentFilter = IntentFilter("com.welravia.src.filter_repair_request_category").apply {
        addAction("com.welravia.src.filter_repair_request_status")
        addAction("com.welravia.src.filter_attachment_changed")
    }

    /**
     * Merges an attachment returned from the editor into the working list, matching it by id: an
     * empty path removes it, a new path swaps in a fresh copy, and otherwise only the deleted flag
     * is carried over.
     */
    private fun updateAttachment(attachment: Attachment) {
        val requestAttachment = request?.attachments?.find { it.id == attachment.id }
        if (attachment.filePath.isNullOrEmpty()) {
            // No file path: drop the attachment from the list
            request?.attachments?.remove(requestAttachment)
        } else if (requestAttachment?.filePath != attachment.filePath) {
            // File path changed: replace the attachment with a new copy
            request?.attachments?.remove(requestAttachment)
            // The replacement gets a new random id, the current occupant as requester, the current
            // time and the changed flag, so it no longer matches the old entry's id.
            request?.attachments?.add(attachment.copy(
                    id = UUID.randomUUID().toString(),
                    requesterId = UnitLookupRepository.getCurrentOccupant()?.remoteId,
                    date = Date(),
                    isChanged = true
            ))
        } else {
            if (requestAttachment != null) {
                // A copy replaces the element instead of setting isDeleted in place, because
                // originalRequest's list holds the same attachment objects; mutating the shared
                // object would change the snapshot too and hide the edit from updateSubmitEnabled.
                val updated = requestAttachment.copy()
                updated.isDeleted = attachment.isDeleted
                request?.attachments?.let { it[it.indexOf(requestAttachment)] = updated }
            }
        }
        updateAttachmentsState()
        updateSubmitEnabled()
    }

    private fun handleCategoryChanged(categoryId: String?) {
        if (categoryId != null) {
            // Fetches the chosen category and applies it on the main thread; the working request
            // is only touched inside the callback, after the fetch returns.
            addDisposables(MaintenanceRequestRepository.fetchRequestCategory(categoryId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ category ->
                        request?.category = category
                        updateSubmitEnabled()
                        view.showCategory(request?.category?.name)
                        view.showInstructionsText(
                                applicationContext.getString(R.string.maint_request_instructions, request?.category?.name),
                                request?.category?.contactEmail)
                    }, {
                        // TODO: Error
                    }))
        }
    }

    /**
     * Applies a status picked in the status picker; an unknown value maps to None and is ignored.
     */
    private fun handleStatusChanged(statusValue: Int) {
        val status = RequestStatus.fromValue(statusValue)
        if (status == RequestStatus.None) {
            return
        }
        request?.let {
            // closedDate is stamped only when moving to Closed from a snapshot that was not
            // already Closed; choosing any other status clears it.
            if (status == RequestStatus.Closed) {
                if (originalRequest?.status != RequestStatus.Closed) {
                    it.closedDate = Date()
                }
            } else {
                it.closedDate = null
            }
            it.status = status
        }
        updateSubmitEnabled()
        // Passes true as the first argument even if populateForm passed false for this form.
        view.showStatus(true, status.toString())
    }

    /**
     * The view is told the request was saved only when a working request exists.
     */
    private fun saveRequest() {
        request?.let {
            // A null or empty id means this form created the request, so it is added rather than updated.
            if (requestId.isNullOrEmpty()) {
                MaintenanceRequestRepository.addRequest(it)
            } else {
                MaintenanceRequestRepository.updateRequest(it)
            }
            view.onRequestSaved()
        }
    }

    /**
     * Example: a building that disallows resident photos and a request with two attachments still
     * shows the list, with addAvailable false. With no attachments and adding allowed, it shows an
     * empty list. With neither, it is hidden.
     */
    private fun updateAttachmentsState() {
        val request = request
        val building = building
        val currentOccupant = UnitLookupRepository.getCurrentOccupant()
        // true if building allows residents to add attachments and current occupant is not restricted
        val addAvailable = building?.allowResidentsToAddRepairRequestPhotos == true &&
                currentOccupant?.isRestricted == false
        // true if list contains attachments
        val attachmentsExists = request?.attachments?.isNotEmpty() == true
        // Show attachments whether available or exists
        val showAttachments = addAvailable || attachmentsExists
        // The condition reduces to addAvailable || attachmentsExists; a null list is sent as an
        // empty one.
        view.showAttachments(showAttachments && addAvailable || attachmentsExists, request?.attachments
                ?: ArrayList(), addAvailable)
    }

    /**
     * Pushes every field of the working request to the view; submitEnabled is forwarded as the
     * first argument to showStatus.
     */
    private fun populateForm(submitEnabled: Boolean, urgencyEnabled: Boolean, pte: RequestPte?) {
        updateAttachmentsState()
        view.showCategory(request?.category?.name)
        view.showInstructionsText(
                request?.category?.name?.let { getFormattedString(R.string.maint_request_instructions, it) },
                request?.category?.contactEmail)
        view.showDescription(request?.description)
        view.showContactPhone(request?.contactPhone)
        view.showContactEmail(request?.contactEmail)
        // The control is shown unless the building's value maps to Hidden; a null pte argument
        // also leaves it visible.
        view.showPermissionToEnter(pte != RequestPte.Hidden, request?.pte)
        view.showStatus(submitEnabled, request?.status?.toString() ?: "")
        view.showUrgency(urgencyEnabled, request?.urgency)
        view.showEntryInstructions(request?.entryInstructions)
    }

    private fun updateSubmitEnabled() {
        // Relies on RepairRequest's equality: the button is shown whenever the working request
        // differs from the snapshot, and always once a new request exists.
        view.showSaveButton(request != originalRequest)
    }

    /**
     * Returns the messages joined by newlines, or an empty string when valid, which submit treats
     * as success.
     */
    private fun validateForm(): String {
        val errors = ArrayList<String>()
        if (request?.description.isNullOrBlank()) {
            errors.add(getStringResource(R.string.maint_request_val_desc))
        }
        // A phone number is required only when the building requires one.
        if (building?.isMaintRequestResidentPhoneRequired == true) {
            if (request?.contactPhone.isNullOrBlank()) {
                errors.add(getStringResource(R.string.maint_request_val_phone))
            }
        }

        // Email is optional; only a non-blank value is checked.
        request?.contactEmail?.ifNotBlank {
            if (!it.isValidEmailOrEmails()) {
                errors.add(getStringResource(R.string.error_invalid_email))
            }
        }

        if (request?.category == null) {
            errors.add(getStringResource(R.string.maint_request_choose_category))
        }
        return errors.joinToString("\n")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null or empty requestId selects the create path; otherwise the stored request is
        // loaded for editing.
        if (requestId.isNullOrEmpty()) {
            view.showTitle(getStringResource(R.string.maint_request_title_new))
            addDisposables(MaintenanceRequestRepository.fetchRequestCategory(categoryId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ category ->
                        building = BuildingRepository.building
                        val pte = RequestPte.fromInteger(building?.pte)
                        val occupant = UnitLookupRepository.getCurrentOccupant()
                        val date = Date()
                        // Maps the building's setting to the initial value: Yes becomes true, No
                        // false, Hidden null.
                        val ptePermission = when (pte) {
                            RequestPte.Yes -> true
                            RequestPte.No -> false
                            RequestPte.Hidden -> null
                        }

                        // An invalid fetched category is stored as null, so validateForm will
                        // demand a category.
                        request = RepairRequest(contactPhone = occupant?.phonesAutoFill, urgency = RequestUrgency.Low.value,
                                date = date, permissionToEnter = ptePermission, status = RequestStatus.Open.value,
                                category = if (category.isValid) category else null)
                        // The create path passes false as the first argument.
                        populateForm(false, building?.isMaintRequestUrgencyFieldActive == true, pte)
                    }, {
                        // TODO: Error
                    }))
        } else {
            view.showTitle(getStringResource(R.string.maint_request_title_edit))
            addDisposables(MaintenanceRequestRepository.fetchRequest(requestId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ request ->
                        building = BuildingRepository.building
                        // A request that is not editable is discarded, leaving the form blank and
                        // submit inert.
                        this.request = if (request.isEditable) request else null
                        // The attachment list is copied so adds and removes on the working list do
                        // not change the snapshot; the elements themselves are still shared.
                        originalRequest = this.request?.copy(attachments = this.request?.attachments?.toMutableList()
                                ?: ArrayList())
                        val currentOccupant = UnitLookupRepository.getCurrentOccupant()
                        // Restricted occupants get a read-only form; non-residents get the staff
                        // message and residents the read-only message.
                        if (currentOccupant != null) {
                            if (currentOccupant.isRestricted) {
                                view.disableEditing()
                                view.showStaffMessage(getStringResource(
                                        if (!currentOccupant.isResident) {
                                            R.string.error_message_staff_access
                                        } else {
                                            R.string.error_message_read_only_access
                                        }
                                ))
                            }
                        }
                        // The create path passes false in this position.
                        val statusEnabled = building?.isAllowedToChangeMaintenanceRequestStatus == true
                        val urgencyEnabled = building?.isMaintRequestUrgencyFieldActive == true
                        populateForm(statusEnabled, urgencyEnabled, RequestPte.fromInteger(building?.pte))
                    }, {
                        view.showValidationMessage(it.localizedMessage ?: it.toString())
                    }))
        }
    }

    override fun getFilter(): IntentFilter = intentFilter

    /**
     * Each broadcast first refreshes the visibility passed to showPermissionToEnter; with no
     * building loaded, null differs from Hidden's value, so it is shown.
     */
    override fun handleBroadcast(context: Context?, intent: Intent?) {
        val request = request
        val building = building
        val pteEnabled = building?.pte != RequestPte.Hidden.value
        view.showPermissionToEnter(pteEnabled, request?.pte)
        when (intent?.action) {
            "com.welravia.src.filter_repair_request_category" -> {
                handleCategoryChanged(intent.getStringExtra("key_repair_request_category_type"))
            }
            "com.welravia.src.filter_repair_request_status" -> {
                handleStatusChanged(intent.getIntExtra("key_request_status", RequestStatus.None.value))
            }
            "com.welravia.src.filter_attachment_changed" -> {
                // A missing attachment extra throws rather than being ignored.
                val attachment = intent.getParcelableExtra<Attachment>("key_attachment")
                        ?: throw IllegalArgumentException("No attachment changed")
                updateAttachment(attachment)
            }
        }
    }

    /**
     * Appends a new attachment marked isNew, with the current occupant as requester and the
     * current time.
     */
    fun addAttachment(filePath: String) {
        val date = Date()
        val occupant = UnitLookupRepository.getCurrentOccupant()
        val attachment = Attachment(
                filePath = filePath,
                requesterId = occupant?.remoteId,
                date = date,
                isNew = true
        )
        // add returns a non-null Boolean, so the fallback runs only when the list itself is null;
        // with no request neither branch changes anything.
        request?.attachments?.add(attachment) ?: run {
            request?.attachments = mutableListOf(attachment)
        }

        updateAttachmentsState()
        updateSubmitEnabled()
    }

    /**
     * isAddMultiple only controls whether an analytics event is logged on the direct-save path.
     */
    fun submit(isAddMultiple: Boolean) {
        val request = request ?: return
        val errors = validateForm()
        if (errors.isNullOrBlank()) {
            // A category whose waiver type matches the STRING or BOOLEAN id goes to the waiver
            // screen instead of saving here; the second argument tells that screen whether the
            // request is new.
            val needsWaiver = request.category?.waiverType == BLWaiverType.STRING.id || request.category?.waiverType == BLWaiverType.BOOLEAN.id
            if (needsWaiver) {
                view.openWaiverScreen(request, requestId.isNullOrEmpty())
            } else {
                if (isAddMultiple) {
                    analytics.logAnalyticsEvent("Quick_Add_Repair_Request")
                }
                saveRequest()
            }
        } else {
            view.showValidationMessage(errors)
            // Keeps the save button visible after a failed validation so the user can try again.
            view.showSaveButton(true)
        }
    }

    fun onEntryInstructionsChanged(entryInstructions: String?) {
        request?.setLocation(entryInstructions)
        updateSubmitEnabled()
    }

    fun onEmailChanged(email: String?) {
        request?.contactEmail = email
        updateSubmitEnabled()
    }

    fun onPhoneChanged(phone: String?) {
        request?.contactPhone = phone
        updateSubmitEnabled()
    }

    fun onDescriptionChanged(description: String?) {
        request?.description = description
        updateSubmitEnabled()
    }

    /**
     * A null pte from the view is ignored and does not re-check the save button.
     */
    fun onPteChanged(pte: RequestPte?) {
        pte?.let {
            request?.pte = it
            updateSubmitEnabled()
        }
    }

    /**
     * A null urgency is ignored, as for pte.
     */
    fun onUrgencyChanged(urgency: RequestUrgency?) {
        urgency?.let {
            request?.urgency = it
            updateSubmitEnabled()
        }
    }

    fun showCategoryPicker() {
        val category = request?.category
        view.openCategoryPicker(true, category?.id)
    }

    fun showStatusPicker() {
        val status = request?.status
        view.openStatusPicker(status?.value)
    }

    /**
     * The uri is resolved to a file path on the computation scheduler, and the attachment is added
     * back on the main thread; a failure is shown as a validation message.
     */
    fun acceptFilePath(uri: Uri) {
        addDisposables(ImageUtils.uriToFilePath(uri)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filePath ->
                    addAttachment(filePath)
                }, {
                    view.showValidationMessage(it.localizedMessage ?: it.toString())
                }))
    }

    fun openAttachment(attachment: Attachment) {
        view.openAttachmentEditor(attachment)
    }
}

/*
 * Shows and edits one repair request form, passing each user edit to a RepairRequestFormPresenter
 * and letting the presenter fill the form back through the RequestFormView show methods. Clicks,
 * picker selections and text changes go to the presenter. The presenter's open and saved calls go
 * out through the inherited listener, whose callback type getCallbacksClass reports as
 * RequestView. newInstance stores the request id, the category id and a quick-add flag in the
 * arguments; createPresenter and onDelayedStart read them back.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.requests.ui.RequestFormView
import app.requests.ui.RequestView
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.core.utils.toSpannedFromHtml
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.utils.showPhotoSourceDialog
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BasePermissionFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.requests.model.Attachment
import com.welravia.mainapp.requests.model.RepairRequest
import com.welravia.mainapp.requests.model.RequestPte
import com.welravia.mainapp.requests.model.RequestUrgency
import com.welravia.mainapp.requests.presenter.RepairRequestFormPresenter
import com.welravia.mainapp.requests.view.adapters.RepairRequestsAttachmentsAdapter
import com.welravia.mainapp.requests.view.adapters.RequestViewListener
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_repair_request_form.*

/**
 * Fragment showing the repair request form.
 */
class RepairRequestFormFragment : BasePermissionFragment<RequestView>(), RequestFormView, RequestViewListener {

    // Must be assigned before any listener registered in onViewCreated fires, including the text
    // watchers that show methods trigger through setText; otherwise reading it throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: RepairRequestFormPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_repair_request_form, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The thumbnails scroll horizontally, and the adapter gets this fragment as its
        // RequestViewListener, so attachment taps arrive in onAttachmentClick and
        // onAddAttachmentClick.
        recyclerRepairRequestsPhotos.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerRepairRequestsPhotos.adapter = RepairRequestsAttachmentsAdapter(this)

        // Both status views open the status picker and both category views open the category
        // picker; the View argument of each handler is unused and exists only to match the click
        // listener signature.
        statusFirst.setOnClickListener(::onFirstButtonClicked)
        statusSecond.setOnClickListener(::onSecondButtonClicked)
        categoryPickerFirst.setOnClickListener(::onThirdButtonClicked)
        categoryPickerSecond.setOnClickListener(::onFourthButtonClicked)

        // The selected index is used directly as the enum ordinal, so item order must follow
        // RequestUrgency's declaration order; an index beyond the enum size throws.
        statusUrgencyPicker.onItemSelectedListener = { presenter.onUrgencyChanged(RequestUrgency.values()[it]) }
        // Same index-to-ordinal rule as urgency; showPermissionToEnter selects items by
        // pte.ordinal, the reverse of this mapping.
        statusPtePicker.onItemSelectedListener = {
            presenter.onPteChanged(
                RequestPte.values()[it]
            )
        }

        // Watchers also fire on programmatic setText from the show methods, so the presenter
        // receives back the values it just pushed; a null Editable is forwarded as null.
        requestDescription.addTextChangedListener(TextWatcherAdapter {
            presenter.onDescriptionChanged(it?.toString())
        })
        phone.addTextChangedListener(TextWatcherAdapter {
            presenter.onPhoneChanged(it?.toString())
        })
        email.addTextChangedListener(TextWatcherAdapter {
            presenter.onEmailChanged(it?.toString())
        })
        entryInstructions.addTextChangedListener(TextWatcherAdapter {
            presenter.onEntryInstructionsChanged(it?.toString())
        })

        // Focus changes only recolor the matching title.
        requestDescription.setOnFocusChangeListener(::onDescriptionFocusChanged)
        phone.setOnFocusChangeListener(::onPhoneFocusChanged)
        email.setOnFocusChangeListener(::onEmailFocusChanged)
        entryInstructions.setOnFocusChangeListener(::onEntryInstructionsFocusChanged)

        // Tapping a title moves focus to its field and opens the keyboard.
        requestDescriptionTitle.showKeyboardOnClick(requestDescription)
        phoneTitle.showKeyboardOnClick(phone)
        emailTitle.showKeyboardOnClick(email)
        entryInstructionsTitle.showKeyboardOnClick(entryInstructions)
    }

    private fun onFirstButtonClicked(view: View) {
        presenter.showStatusPicker()
    }

    private fun onSecondButtonClicked(view: View) {
        presenter.showStatusPicker()
    }

    private fun onThirdButtonClicked(view: View) {
        presenter.showCategoryPicker()
    }

    private fun onFourthButtonClicked(view: View) {
        presenter.showCategoryPicker()
    }

    // The title uses selector_view_color while its field has focus and form_title_color otherwise;
    // the other three handlers follow the same rule.
    private fun onDescriptionFocusChanged(view: View, hasFocus: Boolean) {
        requestDescriptionTitle.setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
    }

    private fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        phoneTitle.setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
    }

    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        emailTitle.setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
    }

    private fun onEntryInstructionsFocusChanged(view: View, hasFocus: Boolean) {
        entryInstructionsTitle.setTextColor(getColor(if (hasFocus) R.color.selector_view_color else R.color.form_title_color))
    }

    // Titles are made non-clickable because showKeyboardOnClick would otherwise still move focus into
    // the fields; non-focusable fields cannot be typed into.
    override fun disableEditing() {
        // The status and category views stop responding, so their pickers can no longer be opened.
        statusFirst.isClickable = false
        statusSecond.isClickable = false
        categoryPickerFirst.isClickable = false
        categoryPickerSecond.isClickable = false
        requestDescriptionTitle.isClickable = false
        requestDescription.isFocusable = false
        statusUrgencyPicker.isClickable = false
        phoneTitle.isClickable = false
        phone.isFocusable = false
        emailTitle.isClickable = false
        email.isFocusable = false
        statusPtePicker.isClickable = false
        entryInstructionsTitle.isClickable = false
        entryInstructions.isFocusable = false
    }

    override fun showContactPhone(text: String?) {
        // This goes through the phone watcher, which calls presenter.onPhoneChanged with the same
        // text.
        phone.setText(text)
    }

    override fun showUrgency(show: Boolean, urgency: RequestUrgency?) {
        urgencyGroup.isVisible = show

        if (urgency != null) {
            // High selects index 0 and every other urgency selects index 1, so for example any
            // non-High value lands on the second item; a null urgency keeps the current selection.
            statusUrgencyPicker.setSelectedIndex(if (urgency != RequestUrgency.High) 1 else 0)
        }
    }

    override fun showStatus(show: Boolean, status: String) {
        // The text is set even when the group is hidden; statusSecond is never changed here.
        statusFirst.text = status
        statusGroup.isVisible = show
    }

    override fun showSaveButton(show: Boolean) {
        // Save visibility is controlled through the fragment's options menu visibility.
        setMenuVisibility(show)
    }

    override fun showTitle(title: String?) {
        // When the fragment is detached, activity is null and the title is dropped.
        activity?.title = title
    }

    override fun openAttachmentEditor(attachment: Attachment) {
        // The listener gets a copy, so the editor works on a separate object from the presenter's.
        listener?.openAttachmentEditor(attachment.copy())
    }

    override fun showDescription(text: String?) {
        requestDescription.setText(text)
    }

    override fun showEntryInstructions(text: String?) {
        entryInstructions.setText(text)
    }

    override fun showCategory(category: String?) {
        categoryPickerFirst.text = category
    }

    override fun showContactEmail(text: String?) {
        email.setText(text)
    }

    override fun showAttachments(show: Boolean, attachments: List<Attachment>, addNewVisible: Boolean) {
        photoGroup.isVisible = show
        // When show is false the adapter keeps its previous list; if the adapter is not a
        // RepairRequestsAttachmentsAdapter, the safe cast makes this a no-op.
        if (show) {
            (recyclerRepairRequestsPhotos.adapter as? RepairRequestsAttachmentsAdapter)?.apply {
                this.addNewVisible = addNewVisible
                this.attachments = attachments
            }
        }
    }

    override fun showPermissionToEnter(show: Boolean, pte: RequestPte?) {
        // The permission group and the entry instructions group always share one visibility.
        pteGroup.isVisible = show

        entryInstructionsGroup.isVisible = show

        // A selection is made only when shown, when pte is non-null and when it is not Hidden; the
        // picker index equals the ordinal, so ordinal 1 selects item 1.
        if (show && pte != RequestPte.Hidden) {
            if (pte != null) {
                statusPtePicker.setSelectedIndex(pte.ordinal)
            }
        }
    }

    override fun openCategoryPicker(fromRequestDetails: Boolean, categoryId: String?) {
        listener?.openCategoryPicker(fromRequestDetails, categoryId)
    }

    override fun onRequestSaved() {
        listener?.onRequestSaved()
    }

    override fun openStatusPicker(status: Int?) {
        listener?.openStatusPicker(status)
    }

    override fun showValidationMessage(message: String) {
        // Without a fragment manager (fragment not attached) the message is silently dropped.
        fragmentManager?.apply {
            MessageDialogFragment.newInstance(message)
                .show(this, MessageDialogFragment.tag())
        }
    }

    override fun openWaiverScreen(request: RepairRequest, isNewRequest: Boolean) {
        listener?.openWaiverScreen(request, isNewRequest)
    }

    override fun showInstructionsText(header: String?, instructionsText: String?) {
        // Null or blank text hides the instructions box and shows the divider instead; the header
        // is applied only with non-blank text, and the body is rendered from HTML.
        if (!instructionsText.isNullOrBlank()) {
            categoryDivider.hide()
            maintRequestInstructionWrapper.show()
            noAttachTitle.text = header
            noAttachContent.text = instructionsText.toSpannedFromHtml()
        } else {
            categoryDivider.show()
            maintRequestInstructionWrapper.hide()
        }
    }

    override fun onAttachmentClick(attachment: Attachment) {
        presenter.openAttachment(attachment)
    }

    override fun onAddAttachmentClick(view: View) {
        // The dialog offers the photo library or the camera; results come back through
        // onGalleryImagePicked and onPhotoCaptured below.
        view.showPhotoSourceDialog(::openPhotoLibrary, ::openCamera)
    }

    override fun showStaffMessage(message: String) {
        textStaffMessage.text = message
        // Nothing in this class hides the message again once it is shown.
        textStaffMessage.visibility = View.VISIBLE
    }

    fun createPresenter(): RepairRequestFormPresenter? {
        // Missing arguments give null ids to the presenter.
        return RepairRequestFormPresenter(
            arguments?.getString(REQUEST_ID),
            arguments?.getString(CATEGORY_ID)
        )
    }

    override fun onPhotoCaptured(path: String) {
        // The event is logged before the attachment is handed over.
        analytics.logAnalyticsEvent("Photo_Added_Camera")

        presenter.addAttachment(path)
    }

    override fun onGalleryImagePicked(uri: Uri) {
        analytics.logAnalyticsEvent("Photo_Added_Photo_Library")

        // A gallery pick gives a Uri, so it goes to acceptFilePath rather than addAttachment,
        // which takes a path.
        presenter.acceptFilePath(uri)
    }

    override fun onDelayedStart() {
        // A missing flag is treated as false.
        presenter.submit(arguments?.getBoolean(IS_FROM_QUICK_ADD_SCREEN_EXTRA) ?: false)
    }

    override fun getCallbacksClass(): Class<RequestView> = RequestView::class.java

    companion object {
        /**
         * These keys are shared by newInstance and by the readers in createPresenter and
         * onDelayedStart.
         */
        const val REQUEST_ID = "request_id"
        const val CATEGORY_ID = "category_id"
        const val IS_FROM_QUICK_ADD_SCREEN_EXTRA = "is_from_quick_add_screen_extra"

        fun newInstance(requestId: String?, categoryId: String?, isFromQuickAdd : Boolean) =
            RepairRequestFormFragment().apply {
                // Null ids are stored as null entries, so getString later returns null for them.
                arguments = bundleOf(
                    REQUEST_ID to requestId,
                    CATEGORY_ID to categoryId,
                    IS_FROM_QUICK_ADD_SCREEN_EXTRA to isFromQuickAdd
                )
            }
    }
}

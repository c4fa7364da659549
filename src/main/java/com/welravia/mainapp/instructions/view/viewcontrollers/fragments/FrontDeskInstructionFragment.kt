/*
 * Displays and edits one front-desk instruction: its type, description, start and expiration
 * dates, and an optional photo. Clicks, text changes and focus changes are forwarded to the
 * presenter. The presenter answers through the InstructionEditView methods here to fill fields,
 * lock editing, toggle the save menu and show validation messages. Navigation requests are passed
 * on to the host through getCallbacks. The start date returns as a target-fragment result in
 * onActivityResult, the expiration date returns through a lambda, and photos arrive through the
 * capture and gallery hooks. The presenter is lateinit, so it must be assigned before any listener
 * or callback runs.
 */
package com.welravia.mainapp.instructions.view.viewcontrollers.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.showKeyboardOnClick
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.utils.showPhotoPopup
import com.welravia.mainapp.core.view.listeners.TextWatcherAdapter
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BasePermissionFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.DatePickerDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsRepository
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionPresenter
import com.welravia.src.R
import frontdesk.InstructionEditListener
import frontdesk.InstructionEditView
import org.koin.android.ext.android.get
import java.util.Date

class FrontDeskInstructionFragment :
    BasePermissionFragment<InstructionEditView>(),
    InstructionEditListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: FrontDeskInstructionPresenter

    override fun getCallbacksClass(): Class<InstructionEditView> = InstructionEditView::class.java

    /**
     * The presenter is built from the arguments written by newInstance, so either id may be null;
     * the repositories are resolved through Koin.
     */
    protected fun createPresenter() = FrontDeskInstructionPresenter(
        instructionId = arguments?.getString(ARG_INSTRUCTION_ID),
        instructionTypeId = arguments?.getString(ARG_TYPE_ID),
        frontDeskInstructionsRepository = get<FrontDeskInstructionsRepository>(),
        frontDeskInstructionTypesRepository = get<FrontDeskInstructionTypesRepository>(),
        betaRepository = get<BetaFlagsStore>()
    )

    /**
     * The quick-add flag comes from the arguments, defaults to false, and is passed to the
     * presenter's save handler.
     */
    override fun onDelayedStart() {
        val isFromQuickAdd = arguments?.getBoolean(ARG_IS_FROM_QUICK_ADD_SCREEN_EXTRA) ?: false
        presenter.onSaveItemClicked(isFromQuickAdd)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_frontdesk_instruction, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row's label and its value call the same presenter action, so tapping either part
        // behaves the same.
        view.findViewById<TextView>(ViewIds.typeValue).setOnClickListener { onTypeFieldClick(it) }
        view.findViewById<TextView>(ViewIds.typeLabel).setOnClickListener { onTypeLabelClick(it) }
        view.findViewById<TextView>(ViewIds.startDate).setOnClickListener { onStartDateClick(it) }
        view.findViewById<TextView>(ViewIds.startDateLabel).setOnClickListener { onStartDateLabelClick(it) }
        view.findViewById<TextView>(ViewIds.expirationDate).setOnClickListener { onExpirationDateClick(it) }
        view.findViewById<TextView>(ViewIds.expirationDateLabel).setOnClickListener { onExpirationLabelClick(it) }
        // Every change sends the whole current text to the presenter, null-safe. This includes
        // text set programmatically by showInstructionDescription, because setText also fires text
        // watchers.
        view.findViewById<EditText>(ViewIds.instruction).addTextChangedListener(
            TextWatcherAdapter {
                presenter.onDescriptionChanged(it?.toString())
            }
        )
        view.findViewById<EditText>(ViewIds.instruction).setOnFocusChangeListener(::onInstructionFocusChange)
        // Tapping the title label moves input to the description field.
        showKeyboardOnClick(
            view.findViewById<TextView>(ViewIds.instructionTitle),
            view.findViewById<EditText>(ViewIds.instruction)
        )
    }

    override fun showInstructionType(type: String?) {
        requireView().findViewById<TextView>(ViewIds.typeValue).text = type
    }

    override fun showInstructionDescription(description: CharSequence?) {
        requireView().findViewById<EditText>(ViewIds.instruction).setText(description)
    }

    override fun showInstructionStartDate(dateString: String) {
        requireView().findViewById<TextView>(ViewIds.startDate).text = dateString
    }

    override fun showInstructionExpirationDate(expirationDate: String?) {
        // A null date means there is no expiration, so the placeholder string is shown instead.
        requireView().findViewById<TextView>(ViewIds.expirationDate).text =
            expirationDate ?: getString(R.string.instruction_form_no_expiration_date_text)
    }

    override fun showTitle(title: String) {
        activity?.title = title
    }

    override fun showSaveButton(show: Boolean) {
        // Visibility of the save action is controlled through this fragment's options-menu
        // visibility.
        setMenuVisibility(show)
    }

    /**
     * Four cases are handled. With a photo and editable, the delete button is shown. With a photo
     * and read-only, the delete button is hidden. With no photo and editable, an add-photo
     * placeholder opens the photo popup. With no photo and read-only, the whole photo group is
     * hidden.
     */
    override fun showInstructionPhoto(photo: String?, isEditable: Boolean) {
        if (photo != null) {
            // The earlier placeholder image and its popup click listener are cleared first, so a
            // loaded photo does not keep opening the picker.
            requireView().findViewById<ImageView>(ViewIds.photo).setImageResource(0)
            requireView().findViewById<ImageView>(ViewIds.photo).setOnClickListener(null)
            if (isEditable) {
                show(requireView().findViewById<ImageView>(ViewIds.deletePhotoButton))
                requireView().findViewById<ImageView>(ViewIds.deletePhotoButton)
                    .setOnClickListener(::onDeletePhotoClick)
            } else {
                hide(requireView().findViewById<ImageView>(ViewIds.deletePhotoButton))
            }
            requireView().findViewById<ImageView>(ViewIds.photo).loadImage(photo)
        } else {
            hide(requireView().findViewById<ImageView>(ViewIds.deletePhotoButton))
            if (isEditable) {
                requireView().findViewById<ImageView>(ViewIds.photo)
                    .setImageResource(R.drawable.add_photo_button)
                requireView().findViewById<ImageView>(ViewIds.photo)
                    .setOnClickListener(::showPhotoOptions)
            } else {
                hide(requireView().findViewById<Group>(ViewIds.photoGroup))
            }
        }
    }

    override fun showStaffMessage(message: String) {
        requireView().findViewById<TextView>(ViewIds.staffMessage).text = message
        requireView().findViewById<TextView>(ViewIds.staffMessage).visibility = View.VISIBLE
    }

    override fun showTypeComments(typeName: String?, typeComments: String?) {
        requireView().findViewById<TextView>(ViewIds.instructionTypeName).text = typeName
        requireView().findViewById<TextView>(ViewIds.instructionTypeComments).text = typeComments
        // The comments wrapper and the divider are mutually exclusive. Non-blank comments show the
        // wrapper and remove the divider, while null, empty or whitespace-only comments do the
        // reverse.
        requireView().findViewById<ConstraintLayout>(ViewIds.instructionTypeCommentsWrapper)
            .visibility = if (!typeComments.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<View>(ViewIds.typeDivider).visibility = if (typeComments.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Only clickability and focusability are removed here and the views stay visible. Photo
     * editing is governed separately by isEditable in showInstructionPhoto.
     */
    override fun disableEditing() {
        requireView().findViewById<TextView>(ViewIds.typeLabel).isClickable = false
        requireView().findViewById<TextView>(ViewIds.typeValue).isClickable = false
        requireView().findViewById<TextView>(ViewIds.instructionTitle).isClickable = false
        // Turning off focusability stops the description field from accepting typed input.
        requireView().findViewById<EditText>(ViewIds.instruction).isFocusable = false
        requireView().findViewById<TextView>(ViewIds.startDateLabel).isClickable = false
        requireView().findViewById<TextView>(ViewIds.startDate).isClickable = false
        requireView().findViewById<TextView>(ViewIds.expirationDateLabel).isClickable = false
        requireView().findViewById<TextView>(ViewIds.expirationDate).isClickable = false
    }

    override fun showValidationMessage(message: String) {
        // When no fragment manager is available, the message is silently not shown.
        fragmentManager?.let { fragmentManager ->
            MessageDialogFragment.newInstance(message).show(
                fragmentManager, MessageDialogFragment.tag()
            )
        }
    }

    /**
     * When getCallbacks returns null, the navigation request is dropped.
     */
    override fun openTypePicker(typeId: String?) {
        getCallbacks()?.openTypePicker(typeId)
    }

    override fun onInstructionSaved(instructionId: String) {
        getCallbacks()?.onInstructionSaved(instructionId)
    }

    override fun openWaiverScreen(instruction: FrontDeskInstruction2, isNew: Boolean) {
        getCallbacks()?.openWaiverScreen(instruction, isNew)
    }

    override fun openStartDatePicker(initialData: Date, minDate: Date) {
        DatePickerDialogFragment.newInstance(initialData, minDate).apply {
            // Setting the target fragment routes the dialog's result back to onActivityResult
            // under REQUEST_CODE_DATE_SELECTION.
            setTargetFragment(this@FrontDeskInstructionFragment, REQUEST_CODE_DATE_SELECTION)
            this@FrontDeskInstructionFragment.fragmentManager?.let {
                show(it, DatePickerDialogFragment.tag())
            }
        }
    }

    override fun openExpirationDatePicker(
        enableClearOption: Boolean,
        startDate: Date,
        initialDate: Date?,
        maxDate: Date?
    ) {
        // Without a context the dialog is not shown. The selected value goes straight to the
        // presenter through the lambda.
        context?.let {
            MaintenanceRequest(it, enableClearOption, startDate, initialDate, maxDate) {
                presenter.onExpirationDateChanged(it)
            }.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the start-date request are handled, and any other request
        // code passes through after the base call.
        if (requestCode == REQUEST_CODE_DATE_SELECTION && resultCode == Activity.RESULT_OK) {
            data?.let { presenter.onStartDateChanged(it.getSerializableExtra(EXTRA_RESULT_DATE) as Date) }
        }
    }

    override fun onPhotoCaptured(filePath: String) {
        // The camera supplies a file path directly, while a gallery pick supplies a Uri that the
        // presenter turns into a path.
        presenter.onFilePicked(filePath)
    }

    override fun onGalleryImagePicked(uri: Uri) {
        presenter.getFilePath(uri)
    }

    private fun showPhotoOptions(view: View) {
        // The popup is anchored to the tapped photo view and is given the gallery and camera start
        // functions.
        view.showPhotoPopup(::startPhotoLibraryOrRequest, ::startCameraOrRequest)
    }

    private fun onDeletePhotoClick(view: View) {
        presenter.onFileRemoved()
    }

    private fun onTypeFieldClick(view: View) {
        presenter.showTypePicker()
    }

    private fun onTypeLabelClick(view: View) {
        presenter.showTypePicker()
    }

    private fun onStartDateClick(view: View) {
        presenter.showStartDatePicker()
    }

    private fun onStartDateLabelClick(view: View) {
        presenter.showStartDatePicker()
    }

    private fun onExpirationDateClick(view: View) {
        presenter.showExpirationDatePicker()
    }

    private fun onExpirationLabelClick(view: View) {
        presenter.showExpirationDatePicker()
    }

    /**
     * The description title is coloured according to whether the description field has focus.
     */
    private fun onInstructionFocusChange(view: View, hasFocus: Boolean) {
        requireView().findViewById<TextView>(ViewIds.instructionTitle).setTextColor(
            if (hasFocus) getColor(R.color.selector_view_color)
            else getColor(R.color.form_title_color)
        )
    }

    /**
     * These are thin wrappers around the extension functions of the same names.
     */
    private fun show(view: View) = view.show()
    private fun hide(view: View) = view.hide()
    private fun showKeyboardOnClick(label: View, field: View) = label.showKeyboardOnClick(field)

    companion object {
        private const val ARG_INSTRUCTION_ID = "arg_instruction_id"
        private const val ARG_TYPE_ID = "type_id"
        private const val ARG_IS_FROM_QUICK_ADD_SCREEN_EXTRA = "is_from_quick_add_screen_extra"
        private const val EXTRA_RESULT_DATE = "extra_result_date"
        private const val REQUEST_CODE_DATE_SELECTION = 200
        // Values are stored as arguments so they survive fragment recreation. The quick-add key
        // has the same text as the activity's extra key, but the two live in separate bundles.
        fun newInstance(instructionId: String?, typeId: String?, isFromQuickAdd: Boolean) =
            FrontDeskInstructionFragment().apply {
                arguments = bundleOf(
                    ARG_INSTRUCTION_ID to instructionId,
                    ARG_TYPE_ID to typeId,
                    ARG_IS_FROM_QUICK_ADD_SCREEN_EXTRA to isFromQuickAdd
                )
            }
    }
}

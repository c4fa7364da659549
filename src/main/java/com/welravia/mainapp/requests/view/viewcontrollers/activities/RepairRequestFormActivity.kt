/*
 * Runs the create-or-edit flow for a repair request in one fragment container, switching screens
 * as fragments call back. A request id in the intent decides the flow. Without one, the flow
 * starts at the category picker and ends on a confirmation screen. With one, it opens the form
 * directly and finishes with RESULT_OK. Screens are found by the companion object's tags, which
 * onCategoryPicked and updateActionBarNavigation look up, so each must be added under the tag
 * those checks expect.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import callbacks.BackCallbacks
import callbacks.ConfirmationListener
import com.welravia.mainapp.core.utils.changeFragment
import com.welravia.mainapp.core.view.viewcontrollers.activities.BaseMvpActivity
import com.welravia.mainapp.core.view.viewcontrollers.fragments.RepairRequestConfirmationFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.WaiverFragment
import com.welravia.mainapp.requests.model.Attachment
import com.welravia.mainapp.requests.model.RepairRequest
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.AttachmentEditorFragment
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestCategoryPickerFragment
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.RepairRequestFormFragment
import com.welravia.mainapp.requests.view.viewcontrollers.fragments.SelectRequestStatusFragment
import com.welravia.src.R
import app.requests.ui.ConfirmationView
import app.requests.ui.RequestView
import app.requests.ui.StatusPickerBaseView

class RepairRequestFormActivity : BaseMvpActivity(), RequestView, ConfirmationView, StatusPickerBaseView,
    BackCallbacks, ConfirmationListener, contract.BackCallbacks {

    /** The waiver screen hands the accepted request back like a confirmed one. */
    override fun onWaiverAccepted(entityId: String) = onConfirmed(entityId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)

        if (savedInstanceState == null) {
            val requestId: String? = intent.extras?.getString(EXTRA_REQUEST_ID)

            when {
                // An absent or empty id means a new request: the picker becomes the first screen,
                // off the back stack and with no category preselected.
                requestId.isNullOrEmpty() -> openCategoryPicker(addToBackstack = false, selectedCategoryId = null)
                // The tag check keeps a second form from being added when one is already
                // registered.
                supportFragmentManager.findFragmentByTag(FORM_FRAGMENT_TAG) == null -> showFormFragment(requestId)
            }
        }
    }

    /**
     * openStatusPicker put the picker on the back stack, so one back press returns to the screen
     * under it.
     */
    override fun statusPicked() {
        onBackPressed()
    }

    /**
     * With showForm, the picked subcategory becomes the new form's category. Otherwise the picker
     * closes with one pop, plus one more first when a subcategory level is present, so category
     * then subcategory takes two pops.
     */
    override fun onCategoryPicked(subcategoryId: String?, showForm: Boolean) {

        if (showForm) {
            showFormFragment(null, subcategoryId)
            return
        }

        if (supportFragmentManager.findFragmentByTag(SUBCATEGORY_FRAGMENT_TAG) != null) {
            onBackPressed()
        }

        onBackPressed()
    }

    /**
     * The up arrow is hidden while the confirmation screen is present; every other screen gets the
     * base behaviour.
     */
    override fun updateActionBarNavigation() {

        if (supportFragmentManager.findFragmentByTag(RepairRequestConfirmationFragment.TAG) != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            return
        }

        super.updateActionBarNavigation()
    }

    private fun showFormFragment(requestId: String? = null, categoryId: String? = null) {
        // The quick-add flag is read from the intent on each call and defaults to false; the form
        // is added without a back stack entry.
        changeFragment(
            RepairRequestFormFragment.newInstance(requestId, categoryId, intent.extras?.getBoolean(IS_FROM_QUICK_ADD_SCREEN_EXTRA)
            ?: false), addToBackStack = false, tag = FORM_FRAGMENT_TAG
        )
    }

    override fun openAttachmentEditor(attachment: Attachment) {
        changeFragment(AttachmentEditorFragment.newInstance(attachment), addToBackStack = true, tag = "attachment_editor_fragment_tag")
    }

    override fun openWaiverScreen(request: RepairRequest, isNewRequest: Boolean) {
        // The waiver gets the request, whether it is new, and the quick-add flag; it joins the
        // back stack under WAIVER_FRAGMENT_TAG.
        changeFragment(
            WaiverFragment(request, isNewRequest, intent.extras?.getBoolean(
                IS_FROM_QUICK_ADD_SCREEN_EXTRA) ?: false),
            addToBackStack = true,
            tag = WAIVER_FRAGMENT_TAG
        )
    }

    override fun close() {
        finish()
    }

    /**
     * For a new request (no id in the intent), a direct transaction swaps in the confirmation
     * screen with the enter and exit animations and no back stack entry. For an edit, the activity
     * finishes at once with RESULT_OK.
     */
    override fun onConfirmed(entityId: String) {
        val requestId: String? = intent.extras?.getString(EXTRA_REQUEST_ID)
        if (requestId.isNullOrBlank()) {
            val fragment = RepairRequestConfirmationFragment.newInstance()

            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
                .replace(R.id.fragment, fragment, RepairRequestConfirmationFragment.TAG)
                .commit()

        } else {
            setResult(RESULT_OK)
            finish()
        }

    }

    /** The user is done with the new request's confirmation: the activity ends with its result. */
    override fun onConfirmed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Same split as onConfirmed(entityId): new requests show the confirmation screen, while edits
     * set RESULT_OK and go back instead of finishing.
     */
    override fun onRequestSaved() {
        val requestId: String? = intent.extras?.getString(EXTRA_REQUEST_ID)
        if (requestId.isNullOrBlank()) {
            changeFragment(RepairRequestConfirmationFragment.newInstance(), addToBackStack = false, tag = RepairRequestConfirmationFragment.TAG)
        } else {
            setResult(RESULT_OK)
            onBackPressed()
        }
    }

    override fun openStatusPicker(status: Int?) {
        changeFragment(SelectRequestStatusFragment.newInstance(status), addToBackStack = true, tag = STATUS_FRAGMENT_TAG)
    }

    /**
     * Opens the category picker screen.
     *
     * @param addToBackstack Whether the screen is added to the back stack; also marks it as the first level
     * @param selectedCategoryId Passed on to the category picker screen
     */
    override fun openCategoryPicker(addToBackstack: Boolean, selectedCategoryId: String?) {
        changeFragment(RepairRequestCategoryPickerFragment.newInstance(addToBackstack, selectedCategoryId), addToBackStack = addToBackstack, tag = CATEGORY_FRAGMENT_TAG)
    }

    override fun openSubcategoryPicker(fromRequestDetails: Boolean, selectedCategoryId: String?, parentCategoryId: String?) {
        // Each subcategory level joins the back stack under the tag that onCategoryPicked checks.
        changeFragment(RepairRequestCategoryPickerFragment.newInstance(fromRequestDetails, selectedCategoryId, parentCategoryId), addToBackStack = true, tag = SUBCATEGORY_FRAGMENT_TAG)
    }

    companion object {
        const val FORM_FRAGMENT_TAG = "form_fragment"
        const val WAIVER_FRAGMENT_TAG = "waiver_fragment_tag"
        const val CATEGORY_FRAGMENT_TAG = "category_picker_fragment"
        const val SUBCATEGORY_FRAGMENT_TAG = "subcategory_picker_fragment"
        const val STATUS_FRAGMENT_TAG = "status_picker_fragment"
        private const val EXTRA_REQUEST_ID = "request_id_extra"
        private const val IS_FROM_QUICK_ADD_SCREEN_EXTRA = "is_from_quick_add_screen_extra"

        /**
         * A null requestId starts the new-request flow, since onCreate then finds no id; the
         * quick-add flag is read back by the form and waiver screens.
         */
        fun createIntent (context: Context, requestId: String?, isFromQuickAddScreen: Boolean = false): Intent {
            return Intent(context, RepairRequestFormActivity::class.java)
                .putExtra(EXTRA_REQUEST_ID, requestId).putExtra(IS_FROM_QUICK_ADD_SCREEN_EXTRA, isFromQuickAddScreen)
        }
    }
}

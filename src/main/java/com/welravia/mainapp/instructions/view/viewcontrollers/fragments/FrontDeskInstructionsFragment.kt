/*
 * Lists front-desk instructions in an expandable list, with per-item actions and an add entry in
 * the options menu. Adapter callbacks (photo, edit, expire now) and the add item are forwarded to
 * the presenter. The presenter answers through show, showErrorDialog, setLoading,
 * showExpireConfirmation and the open methods, and the open methods pass navigation on to the
 * host's FrontDeskInstructionsView callbacks. Expiring takes two steps: onExpireNowClicked makes
 * the presenter select the instruction, and the confirmation result in onActivityResult then
 * expires or clears that selection. The list and the error panel share one layout and swap
 * visibility.
 */
package com.welravia.mainapp.instructions.view.viewcontrollers.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.welravia.mainapp.betaflag.model.BetaFlagsStore
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.expandadapter.ExpandLinearLayoutManager
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.ConfirmationDialogFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.instructions.model.FrontDeskInstruction2
import com.welravia.mainapp.instructions.model.FrontDeskInstructionTypesRepository
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsRepository
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionsPresenter
import com.welravia.mainapp.instructions.view.adapters.FrontDeskInstructionsAdapter
import com.welravia.mainapp.instructions.view.adapters.InstructionAdapterListener
import com.welravia.src.R

import frontdesk.FrontDeskInstructionsListener
import frontdesk.FrontDeskInstructionsView

import kotlinx.android.synthetic.main.fragment_list.*

import org.koin.android.ext.android.get

import p2.ViewHelper

import app.view.spinner.AttachmentItem

class FrontDeskInstructionsFragment :
    BaseMvpFragment<FrontDeskInstructionsView>(),
    FrontDeskInstructionsListener,
    InstructionAdapterListener {

    lateinit var presenter: FrontDeskInstructionsPresenter

    /**
     * The adapter lives as long as the fragment, not the view, which is why onDestroyView detaches
     * it from the RecyclerView.
     */
    private val adapter = FrontDeskInstructionsAdapter(this)

    override fun getCallbacksClass(): Class<FrontDeskInstructionsView> =
        FrontDeskInstructionsView::class.java

    /**
     * All three dependencies are resolved from Koin at creation, and get throws for any that has
     * no registered definition.
     */
    protected fun createPresenter() = FrontDeskInstructionsPresenter(
        get<FrontDeskInstructionsRepository>(),
        get<FrontDeskInstructionTypesRepository>(),
        get<BetaFlagsStore>(),
    )

    override fun showInstructionsCount(count: Int) {
        // do nothing
    }

    /**
     * This undoes showErrorDialog by hiding the empty/error panel and showing the list again
     * before the items are set.
     */
    override fun show(instructions: List<FrontDeskInstruction2>) {
        emptyListView.hide()
        recyclerView.show()
        adapter.setItems(instructions)
    }

    override fun onPhotoClicked(view: View, instruction: FrontDeskInstruction2) {
        presenter.openInstructionPhoto(view, instruction)
    }

    override fun showStaffMessage(message: String) {
        // fragmentManager is null when the fragment is not attached, and in that case the message
        // is not shown.
        fragmentManager?.also {
            MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag())
        }
    }

    override fun onEditClicked(instruction: FrontDeskInstruction2) {
        presenter.openInstruction(instruction)
    }

    override fun showExpireConfirmation() {
        val message = getString(R.string.instruction_expire_confirmation_message)

        // The target fragment and CODE_EXPIRE_CONFIRM let onActivityResult below recognise the
        // dialog's answer. Without a fragmentManager, the dialog is not shown.
        ConfirmationDialogFragment.newInstance(message)
            .apply { setTargetFragment(this@FrontDeskInstructionsFragment, CODE_EXPIRE_CONFIRM) }
            .also { dialog -> fragmentManager?.let { dialog.show(it, ConfirmationDialogFragment.tag()) } }
    }

    override fun openFrontDeskInstructionDetails(id: String) {
        getCallbacks()?.openFrontDeskInstructionDetails(id)
    }

    override fun openNewFrontDeskInstruction(isQuickAdd: Boolean) {
        getCallbacks()?.openNewFrontDeskInstruction(isQuickAdd)
    }

    override fun openInstructionPhoto(viewPosition: ViewHelper, items: List<AttachmentItem>) {
        getCallbacks()?.openInstructionPhoto(viewPosition, items)
    }

    override fun onExpireNowClicked(instruction: FrontDeskInstruction2) {
        presenter.selectInstruction(instruction)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to the superclass call above. Any result other than
        // RESULT_OK, such as a cancel, clears the selection instead of expiring it.
        if (requestCode == CODE_EXPIRE_CONFIRM) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.expireSelectedInstruction()
            } else {
                presenter.clearSelection()
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        // Loading state is shown by the adapter, not by a separate view in this fragment.
        adapter.setLoading(loading)
    }

    /**
     * This is not a dialog. The error reuses the empty-list view and hides the list until
     * show swaps them back.
     */
    override fun showErrorDialog(title: String, description: String, imageRes: Int) {
        title.also(emptyListTitle::setText)
        description.also(emptyListDescription::setText)
        imageRes.also(emptyListImage::setImageResource)
        emptyListView.show()
        recyclerView.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the add item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_add -> {
                // Add does not open the editor here. The presenter's access check decides what
                // follows, and returning true marks the item as handled.
                presenter.checkOccupantAccess()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once an item finishes expanding, the list scrolls to its position. The ?. skips the
        // scroll when the view is already gone.
        adapter.onFinishExpandListener = { position -> recyclerView?.smoothScrollToPosition(position) }

        recyclerView.apply {
            layoutManager = ExpandLinearLayoutManager(view.context)
            adapter = this@FrontDeskInstructionsFragment.adapter
        }

        activity?.let { activity ->
            val title = arguments?.getString(ARGS_TITLE)
                    ?: getString(R.string.instructions_list_title)
            activity.title = title
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the destroyed RecyclerView from staying referenced by the
        // adapter that outlives it.
        recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun showNewInstructionButton(show: Boolean) {
        // This shows or hides every item this fragment adds to the options menu, which here means
        // those inflated from menu_add.
        setMenuVisibility(show)
    }

    companion object {

        private const val ARGS_TITLE = "args_instructions_title"

        fun newInstance(title: String?) =
            FrontDeskInstructionsFragment().apply {
                arguments = bundleOf(ARGS_TITLE to title)
            }

        /**
         * This request code is matched in onActivityResult to route the expire confirmation
         * result.
         */
        private const val CODE_EXPIRE_CONFIRM = 100
    }
}

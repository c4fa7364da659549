/*
 * Shows the list of repair requests through a RecyclerView and an adapter owned by the fragment.
 * setLoading and showData fill the adapter, and showData also hides the empty panel.
 * showErrorDialog reuses that same empty-list panel with a title, description and icon, and hides
 * the list. Row actions arrive from the adapter through RepairRequestActionListener and go to the
 * presenter. The navigation methods forward to the host RequestListBaseView listener.
 * onViewCreated wires the list and the scroll callback, and onDestroyView undoes both, because the
 * adapter outlives each view.
 */
package com.welravia.mainapp.requests.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import app.view.spinner.AttachmentItem

import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.expandadapter.ExpandLinearLayoutManager
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.requests.model.RepairRequest
import com.welravia.mainapp.requests.presenter.RepairRequestsPresenter
import com.welravia.mainapp.requests.view.adapters.RequestActionListener as RepairRequestActionListener
import com.welravia.mainapp.requests.view.adapters.RepairRequestsAdapter
import com.welravia.src.R

import app.requests.ui.RequestListBaseView
import app.requests.ui.RequestListView

import helpers.ViewHelper

class RepairRequestsFragment : BaseMvpFragment<RequestListBaseView>(),
    RequestListView, RepairRequestActionListener {

    /**
     * The adapter is a field, so it survives view recreation; onDestroyView must therefore detach
     * it from the old view.
     */
    private val adapter: RepairRequestsAdapter = RepairRequestsAdapter(this)

    lateinit var presenter: RepairRequestsPresenter

    override fun getCallbacksClass(): Class<RequestListBaseView> = RequestListBaseView::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun setLoading(isLoading: Boolean) {
        adapter.setLoading(isLoading)
    }

    override fun showData(repairRequests: List<RepairRequest>) {
        // Hiding the panel first clears any error that showErrorDialog put up earlier, so the
        // error and the list are never visible together.
        requireView().findViewById<ConstraintLayout>(ViewIds.emptyListView).hide()
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).show()
        adapter.setItems(repairRequests)
    }

    /**
     * The count is accepted and ignored.
     */
    override fun showRepairRequestsCount(count: Int) {

    }

    override fun onRequestActivityLogClick(repairRequest: RepairRequest) {
        presenter.onActivityLogClicked(repairRequest)
    }

    override fun onRequestSelected(repairRequest: RepairRequest) {
        // Selecting a row goes to the presenter as an edit click; where that leads is left to the
        // presenter.
        presenter.onEditClicked(repairRequest)
    }

    override fun openRequestDetails(requestId: String) {
        getListener()?.openRequestDetails(requestId)
    }

    override fun onRequestAttachmentClick(view: View, repairRequest: RepairRequest) {
        // The tapped view is passed along with the request. openAttachments later receives a
        // ViewHelper and the attachment items.
        presenter.onAttachmentsClicked(view, repairRequest)
    }

    override fun openAttachments(viewPosition: ViewHelper, items: List<AttachmentItem>) {
        getListener()?.openAttachments(viewPosition, items)
    }

    override fun openNewRepairRequest(isQuickAdd: Boolean) {
        getListener()?.openNewRepairRequest(isQuickAdd)
    }

    override fun openRequestActivityLog(requestId: String?) {
        getListener()?.openRequestActivityLog(requestId)
    }

    /**
     * No dialog is created; the message is written into the empty-list panel, which then replaces
     * the list until showData runs.
     */
    override fun showErrorDialog(title: String, description: String, icon: Int) {
        requireView().findViewById<TextView>(ViewIds.emptyListTitle).text = title
        requireView().findViewById<TextView>(ViewIds.emptyListDescription).text = description
        requireView().findViewById<ImageView>(ViewIds.emptyListImage).setImageResource(icon)
        requireView().findViewById<ConstraintLayout>(ViewIds.emptyListView).show()
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).hide()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_add) {
            presenter.onAddClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showStaffMessage(message: String) {
        fragmentManager?.let {
            MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag())
        }
    }

    override fun showNewRequestButton(isShow: Boolean) {
        // setMenuVisibility hides or shows every options item of this fragment, not only the add
        // item.
        setMenuVisibility(isShow)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        // This bound reference holds this particular RecyclerView, which is why onDestroyView
        // replaces it.
        adapter.onFinishExpandListener = recyclerView::smoothScrollToPosition
        view.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = ExpandLinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        // The title comes from the arguments; when the key is missing or null, for example after
        // newInstance(null), the default list title string is used.
        activity?.let { a ->
            a.title = arguments?.getString(ARGS_REQUESTS_TITLE)
                ?: getString(R.string.maint_request_list_title)
        }
    }

    override fun onDestroyView() {
        // Swapping in a no-op callback and clearing the adapter stop the long-lived adapter from
        // holding the destroyed RecyclerView. Both steps run before super, while requireView still
        // returns the view.
        adapter.onFinishExpandListener = { }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = null
        super.onDestroyView()
    }

    companion object {

        private const val ARGS_REQUESTS_TITLE = "args_requests_title"

        fun newInstance(title: String?): RepairRequestsFragment {
            return RepairRequestsFragment().apply {
                arguments = bundleOf(ARGS_REQUESTS_TITLE to title)
            }
        }
    }
}

/*
 * Lists the notes of one service request and lets the user add a new one from the options menu.
 * The presenter is built from the request and provider ids in the arguments, with "" for a missing
 * id. It then pushes in notes, loading state, errors and staff messages through NewRequestView.
 * Tapping the add item calls presenter.onAddNoteClicked. The presenter answers with
 * openNewRequestNote, which is passed on to the NewRequestNoteView listener;
 * RequestDetailsPagerFragment implements that interface. The presenter is lateinit and must be
 * assigned before a menu tap or onResume.
 */
package com.welravia.mainapp.servicesandoffers.view.services.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.core.view.viewcontrollers.fragments.MessageDialogFragment
import com.welravia.mainapp.servicesandoffers.model.ServiceRequestNote
import com.welravia.mainapp.servicesandoffers.presenter.services.RequestNotesPresenter
import com.welravia.mainapp.servicesandoffers.view.services.adapters.ServiceRequestNotesAdapter
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_list.*
import app.servicerequest.view.NewRequestNoteView
import app.servicerequest.view.NewRequestView

class RequestNotesFragment : BaseFragment<NewRequestNoteView>(), NewRequestView {

    lateinit var presenter: RequestNotesPresenter

    override fun getLayoutId() = R.string.lifestyle_request_notes_section

    /**
     * Built without a click callback, so notes in this list are display-only.
     */
    private val adapter = ServiceRequestNotesAdapter()

    override fun getCallbacksClass() = NewRequestNoteView::class.java

    fun createPresenter() =
        RequestNotesPresenter(
            arguments?.getString("args_request_id") ?: "",
            arguments?.getString("args_provider_id") ?: ""
        )


    /**
     * Hides the empty view so that the list replaces any error state shown earlier.
     */
    override fun showData(serviceRequestNotes: MutableList<ServiceRequestNote>) {
        emptyListView.hide()
        recyclerView.show()
        adapter.setItems(serviceRequestNotes)
    }

    override fun setLoading(show: Boolean) {
        adapter.setLoading(show)
    }

    /**
     * Shows the error as the empty state with title and description but no image, instead of a
     * dialog.
     */
    override fun showErrorDialog(title: String, description: String, errorCode: Int) {
        emptyListTitle.text = title
        emptyListDescription.text = description
        emptyListImage.hide()

        emptyListView.show()
        recyclerView.hide()
    }

    override fun openNewRequestNote(serviceRequestId: String) {
        // Does nothing when no listener is attached.
        listener?.openNewRequestNote(serviceRequestId)
    }

    override fun showStaffMessage(message: String) {
        // The dialog is shown only while the fragment has a fragmentManager; otherwise the message
        // is dropped.
        fragmentManager?.let {
            MessageDialogFragment.newInstance(message).show(it, MessageDialogFragment.tag())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's menu is never created, so the add item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_list, container, false)

    /**
     * The add item is consumed by returning true; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_add -> {
                presenter.onAddNoteClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter
    }

    /**
     * Tracks every resume, including a return from the new-note screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.trackNotesOpened()
    }

    companion object RequestNotesFragmentFactory {
        private val TAG: String = RequestNotesFragment::class.java.simpleName

        /**
         * Unlike the pager's factory, both ids are non-null here, so callers must pass "" when an
         * id is missing.
         */
        fun newInstance(requestId: String, providerId: String) =
                RequestNotesFragment().apply {
                    arguments = bundleOf (
                        "args_request_id" to requestId,
                        "args_provider_id" to providerId
                    )
                }
    }

}

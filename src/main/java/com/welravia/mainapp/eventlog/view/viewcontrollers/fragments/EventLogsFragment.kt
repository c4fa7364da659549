/*
 * Shows a list of entries from the presenter in one RecyclerView, and swaps between that list and
 * an empty-state panel from the same layout. The presenter drives the screen through the
 * EventLogView methods. Entry lists go to the adapter, empty results fill the panel, and counts
 * and connectivity change the title or show a snackbar. The adapter is built from presenter on
 * first use, so presenter must be assigned before onViewCreated runs. The release dialog is the
 * only place the fragment calls back into the presenter on its own.
 */
package com.welravia.mainapp.eventlog.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.showSnackbar
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.eventlog.model.EventLogEntry
import com.welravia.mainapp.eventlog.presenter.EventLogsPresenter
import com.welravia.mainapp.eventlog.view.adapters.EventLogsAdapter
import com.welravia.src.R
import contract.FragmentCallbacks
import eventlog.EventLogView

/** Deliveries waiting at the front desk, each (or all at once) to authorize for release. */
class EventLogsFragment : BaseMvpFragment<FragmentCallbacks>(), EventLogView {

    companion object {
        /**
         * The title may be null; it is stored under the same key that onViewCreated reads back, so
         * the two key strings must stay identical.
         */
        fun newInstance(title: String?) = EventLogsFragment().apply {
            arguments = bundleOf("args_todays_delivery_count" to title)
        }
    }

    /**
     * Must be set before onViewCreated, because the lazy adapter reads it there and an unset
     * lateinit throws.
     */
    lateinit var presenter: EventLogsPresenter

    /**
     * Created on first access and then kept for the fragment's lifetime, so a recreated view gets
     * the same adapter and its current entries.
     */
    private val adapter by lazy { EventLogsAdapter(presenter) }

    /**
     * Tells BaseMvpFragment which callbacks interface this fragment expects from its host.
     */
    override fun getCallbacksClass() = FragmentCallbacks::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@EventLogsFragment.adapter
        }
        // The dashboard passes the module's name (under this key), which is the screen's title.
        activity?.title = arguments?.getString("args_todays_delivery_count")
    }

    /**
     * Each lookup goes through requireView, so this throws if the presenter calls it while no view
     * exists; hiding the list together with showing the panel keeps exactly one of the two
     * visible.
     */
    override fun showEmptyState(title: String, description: String, iconRes: Int) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).isVisible = false
        requireView().findViewById<View>(R.id.emptyListView).isVisible = true
        requireView().findViewById<TextView>(R.id.emptyListTitle).text = title
        requireView().findViewById<TextView>(R.id.emptyListDescription).text = description
        requireView().findViewById<ImageView>(R.id.emptyListImage).setImageResource(iconRes)
    }

    /**
     * The mirror of showEmptyState: it hides the panel before the list becomes visible and then
     * hands the entries to the adapter.
     */
    override fun showEventLogs(eventLogs: List<EventLogEntry>) {
        requireView().findViewById<View>(R.id.emptyListView).isVisible = false
        requireView().findViewById<RecyclerView>(R.id.recyclerView).isVisible = true
        adapter.submitEventLogs(eventLogs)
    }

    /**
     * Loaded entries get exactly the same treatment as entries pushed through showEventLogs.
     */
    override fun onEventLogsLoaded(eventLogs: List<EventLogEntry>) = showEventLogs(eventLogs)

    /** The screen's title tells how many deliveries are listed. */
    override fun updateEventCount(count: Int) {
        // Replaces the module title set in onViewCreated; for example, a count of 3 fills the
        // string's placeholder with 3.
        activity?.title = getString(R.string.deliveries_module_count_description, count)
    }

    /** Offline, the user is told so (authorizations are queued and sent by their worker once online). */
    override fun updateNetworkState(isOnline: Boolean) {
        // Going online shows nothing; view?. skips the snackbar when the view is already gone.
        if (!isOnline) view?.showSnackbar(R.string.no_connectivity_text)
    }

    /**
     * Confirming authorizes the current selection. The Cancel button and a cancel by back press or
     * outside tap both clear it, so the selection only survives if the user confirms.
     */
    override fun showReleaseConfirmationDialog(title: String, description: String, confirmationText: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(confirmationText) { _, _ -> presenter.authorizeSelected() }
            .setNegativeButton(R.string.cancel_button) { _, _ -> presenter.clearSelection() }
            .setOnCancelListener { presenter.clearSelection() }
            .show()
    }
}

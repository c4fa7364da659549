/*
 * Shows the routine list with an empty state, a progress bar and an inline error. Adding a routine
 * can start from either the options-menu item or the floating button, and both call the same
 * presenter method. The presenter pushes state through ListStateView, and opening a new routine or
 * a routine's details is forwarded to the host listener. The adapter is created in onCreate from
 * the presenter, attached in onViewCreated and detached in onDestroyView, so one adapter instance
 * survives view recreation.
 */
package com.welravia.mainapp.sollarix.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseFragment
import com.welravia.mainapp.sollarix.model.SollarixRoutine
import com.welravia.mainapp.sollarix.presenter.SollarixRoutinesPresenter
import com.welravia.mainapp.sollarix.view.ListStateView
import com.welravia.mainapp.sollarix.view.RoutineEditView
import com.welravia.mainapp.sollarix.view.adapters.SollarixRoutinesAdapter
import com.welravia.src.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

class SollarixRoutinesFragment : BaseFragment<RoutineEditView>(), ListStateView {
    @Inject
    lateinit var presenter: SollarixRoutinesPresenter

    /**
     * Holds the presenter so row events reach it; it is only valid after onCreate has run.
     */
    private lateinit var routinesAdapter: SollarixRoutinesAdapter

    override fun getLayoutId() = R.string.sollarix_tab_routines

    override fun getCallbacksClass(): Class<RoutineEditView> = RoutineEditView::class.java

    companion object {
        private val tag = SollarixRoutinesFragment::class.java.simpleName

        fun newInstance(): SollarixRoutinesFragment {
            return SollarixRoutinesFragment()
        }
    }

    override fun openNewRoutine() {
        // A null listener drops the navigation request silently.
        listener?.openNewRoutine()
    }
    override fun openRoutineDetails(id: Long) {
        listener?.openRoutineDetails(id)
    }

    /**
     * The texts are set before visibility changes; the empty view and the list are mutually
     * exclusive. For example, show=true makes the empty view VISIBLE and the list GONE, while
     * show=false does the reverse.
     */
    override fun showEmptyListView(show: Boolean, title: String?, subtitle: String?) {
        view!!.findViewById<TextView>(ViewIds.emptyListTitle).text = title
        view!!.findViewById<TextView>(ViewIds.emptyListMessage).text = subtitle

        view!!.findViewById<ConstraintLayout>(ViewIds.emptyListView).visibility = if (show) View.VISIBLE else View.GONE
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).visibility = if (show) View.GONE else View.VISIBLE
    }
    override fun showList(routines: List<SollarixRoutine>) {
        // Throws if called before onCreate has created the adapter; it does not touch the view, so
        // it works even while the view is absent.
        routinesAdapter.submitList(routines)
    }
    override fun showProgress(show: Boolean) {
        // view!! makes every state method require an existing view.
        view!!.findViewById<ProgressBar>(ViewIds.progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showError(show: Boolean, message: String?) {
        view!!.findViewById<TextView>(ViewIds.error).visibility = if (show) View.VISIBLE else View.GONE
        // A null message with show=false both hides the error and clears the previous text.
        view!!.findViewById<TextView>(ViewIds.error).text = message

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables the options menu so onCreateOptionsMenu is called and the add item appears.
        setHasOptionsMenu(true)

        routinesAdapter = SollarixRoutinesAdapter (presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sollarix_list_empty_plus, container, false)
    }

    override fun onDestroyView() {
        // Detaches before super while the view is still reachable, so the retained adapter
        // releases the old RecyclerView.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The menu item and the floating button lead to the same presenter call.
        return if (item.itemId == R.id.menu_item_add) {
            presenter.onAddRoutineClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<FloatingActionButton>(ViewIds.fab).setOnClickListener {
            presenter.onAddRoutineClicked()
        }

        val list = view.findViewById<RecyclerView>(ViewIds.recyclerView)

        // The same adapter instance is attached to each new RecyclerView, keeping its list across
        // view recreation.
        list.adapter = routinesAdapter
    }
}

/*
 * Shows a list of activity log items in the fragment_list RecyclerView and passes user actions to
 * a presenter that subclasses supply. The presenter drives the screen through the LogsView
 * methods. showLogs replaces the adapter contents, showAddLog shows or hides the options menu,
 * showStaffMessage opens a message dialog, and openNewActivityLog hands a request id to the host
 * callbacks.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.welravia.mainapp.core.presenter.BaseActivityLogPresenter
import com.welravia.src.R
import kotlinx.android.synthetic.main.fragment_list.*
import app.view.spinner.ActivityLogAdapter
import app.view.spinner.ActivityLogItem
import app.requests.ui.LogNavigationView
import app.requests.ui.LogsView

abstract class ActivityLogFragment<T : LogNavigationView> : BaseMvpFragment<T>(),
    LogsView {

    /**
     * One adapter lives as long as the fragment and is attached again to each newly created view
     * in onViewCreated.
     */
    private val adapter = ActivityLogAdapter()

    abstract var presenter: BaseActivityLogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the add item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_item_add -> {
                // The add item asks the presenter to refresh, and returning true marks the click
                // as handled.
                presenter.refresh()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.activity_log_title)

        recyclerView.adapter = adapter
    }

    override fun showAddLog(canAddLog: Boolean) {
        // setMenuVisibility hides or shows every menu item this fragment contributes, not only the
        // add item.
        setMenuVisibility(canAddLog)
    }

    override fun showLogs(activityLogs: List<ActivityLogItem>) {
        adapter.setItems(activityLogs)
    }

    override fun openNewActivityLog(requestId: String) {
        // Does nothing when the host does not implement the callbacks type, because getCallbacks()
        // is then null.
        getCallbacks()?.openNewActivityLog(requestId)
    }

    override fun showStaffMessage(message: String) {

        // While the fragment is detached there is no fragment manager, so the message is dropped.
        fragmentManager?.let { fragmentManager ->
            with(MessageDialogFragment) {
                newInstance(message)
                    .show(fragmentManager, getLogTag())
            }
        }
    }

    abstract fun createPresenter(): BaseActivityLogPresenter
}

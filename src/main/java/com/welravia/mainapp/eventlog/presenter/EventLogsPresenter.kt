package com.welravia.mainapp.eventlog.presenter

import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.analytics
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.logAnalyticsEvent
import com.welravia.mainapp.eventlog.model.EventLogEntry
import com.welravia.mainapp.eventlog.model.EventLogRepository
import com.welravia.mainapp.eventlog.view.adapters.EventLogAdapterView
import com.welravia.src.R
import eventlog.EventLogView
import io.reactivex.android.schedulers.AndroidSchedulers

class EventLogsPresenter : BasePresenter<EventLogView>(), EventLogAdapterView {
    /**
     * Set by onAuthorizeAllClick or onAuthorizeClick, read by authorizeSelected, and reset by clearSelection. Null
     * means there is nothing to authorize.
     */
    private var selectedEvents: List<EventLogEntry>? = null
    /**
     * Assigned on every emission from observeEvents. onAuthorizeAllClick must not run before the first
     * emission, or reading this throws.
     */
    private lateinit var events: List<EventLogEntry>

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        addDisposables(
            EventLogRepository.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    events = it
                    // An empty list shows the empty state instead of rows, but the count below is
                    // still updated (to 0).
                    if (it.isEmpty()){
                        viewState.showEmptyState(getStringResource(R.string.empty_list_deliveries_title),
                                getStringResource(R.string.empty_list_deliveries_description),R.drawable.ic_no_deliveries)
                    } else {
                        viewState.showEventLogs(it)
                    }
                    viewState.updateEventCount(it.size)
                },
            NetworkMonitor.networkFlowable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewState::updateNetworkState)

        )
    }

    private fun showReleaseConfirmation(title: String) {
        val description = getStringResource(R.string.deliveries_release_confirmation_description)
        val confirmationText = getStringResource(R.string.deliveries_release_confirmation_confirm)

        //show alert dialog for releasing
        viewState.showReleaseConfirmationDialog(title,description,confirmationText)
    }

    override fun onAuthorizeAllClick() {
        // Uses the same rule as the adapter's authorizable count, so "authorize all" covers exactly the
        // rows that show an authorize button.
        selectedEvents = events.filter { it.isAuthorizationEnabled() && !it.isAuthorized() }
        showReleaseConfirmation(getStringResource(R.string.deliveries_release_confirmation_all_title))
    }

    /**
     * Clear selection.
     */
    fun clearSelection() {
        selectedEvents = null
    }

    /**
     * Authorization of selected Deliveries.
     */
    fun authorizeSelected() {
        // Does nothing while no selection exists.
        selectedEvents?.apply {

            //save authorizations
            EventLogRepository.updateEventLogsAsync(this)

            // An empty selection is still saved but logs no analytics event.
            when {
                size == 1 ->
                    analytics.logAnalyticsEvent("Package_Authorized")
                size > 1 ->
                    analytics.logAnalyticsEvent("All_Packages_Authorized")
            }
        }
    }

    override fun onAuthorizeClick(eventLog: EventLogEntry) {
        // A single row's button selects only that entry.
        selectedEvents = listOf(eventLog)
        showReleaseConfirmation(getStringResource(R.string.deliveries_release_confirmation_title))
    }


}

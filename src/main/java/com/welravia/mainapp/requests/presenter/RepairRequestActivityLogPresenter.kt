/*
 * Builds the activity log rows for one repair request by combining the repository's stream of log
 * entries with network availability, rebuilding the whole list whenever either changes. Each entry
 * becomes an ActivityLogItem whose colour, title, date and two flags depend on whether it is a
 * user action and on the latest connectivity value. refresh opens the new entry screen for
 * unrestricted occupants and shows an access message to restricted ones.
 */
package com.welravia.mainapp.requests.presenter

import app.view.spinner.ActivityLogItem
import com.welravia.mainapp.core.presenter.BaseActivityLogPresenter
import com.welravia.mainapp.core.utils.NetworkMonitor
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.toSpannedFromHtml
import com.welravia.mainapp.requests.model.ActivityLogEntry
import com.welravia.mainapp.requests.model.MaintenanceRequestRepository
import com.welravia.mainapp.unitlookup.model.UnitLookupRepository
import com.welravia.src.R
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.Locale

class RepairRequestActivityLogPresenter(private val requestId: String) : BaseActivityLogPresenter(true) {
    override fun getActivityLogs(): Flowable<List<ActivityLogItem>> {
        val activityLogs = MaintenanceRequestRepository.observeMaintenanceRequestActions(requestId)
        val networkFlowable = NetworkMonitor.getNetworkFlowable()

        // combineLatest emits nothing until both sources have emitted once; after that a change in
        // either maps every entry again.
        return Flowable.combineLatest(activityLogs, networkFlowable, BiFunction<List<ActivityLogEntry>, Boolean, ActivityLogState> { activityLogs, isNetworkAvailable ->
            ActivityLogState(activityLogs, isNetworkAvailable)
        })
                .map { state ->
                    state.activityLogs.map { entry ->
                        val color: Int
                        // Entries that are not user actions are always deep red; user actions take
                        // their action type's colour, or grey400 when no type is set.
                        if (!entry.isUserAction) {
                            color = getColor(R.color.deep_red)
                        } else {
                            color = if (entry.actionType != null) entry.actionType.getColor() else getColor(R.color.grey400)
                        }
                        // With a type whose string form is "Comment" and description "Sink", the
                        // title is "COMMENT - Sink", upper-cased with the default locale; without
                        // a type the title is just the description.
                        val title = if (entry.actionType != null) entry.actionType.toString().toUpperCase(Locale.getDefault()) + " - " + entry.description else entry.description
                        // entries not created by the user can only be retried while online
                        ActivityLogItem(entry.id,
                                if (entry.isUserAction) entry.date else null,
                                color, title,
                                entry.htmlText.toSpannedFromHtml().toString(),
                                !entry.isUserAction && !state.networkAvailable,
                                !entry.isUserAction && state.networkAvailable)
                    }
                }
    }

    override fun refresh() {
        val occupant = UnitLookupRepository.getCurrentOccupant()
        // With no current occupant nothing happens.
        if (occupant != null) {
            if (occupant.isRestricted) {
                // Restricted non-residents get the staff access message, restricted residents the
                // read-only message.
                viewState.showStaffMessage(if (!occupant.isResident) getStringResource(R.string.error_message_staff_access) else getStringResource(R.string.error_message_read_only_access))
            } else {
                viewState.openNewActivityLog(requestId)
            }
        }
    }

    /**
     * Pairs the latest entry list with the latest network value for the mapping step.
     */
    private class ActivityLogState(val activityLogs: List<ActivityLogEntry>, val networkAvailable: Boolean)
}

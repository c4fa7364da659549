/*
 * Implements the event-log view by handing each call to RelayViewState's relay with a tag and a
 * Moxy strategy. The tag decides which kept call a new one replaces and what a view that attaches
 * later gets replayed.
 */
package viewstate

import com.welravia.mainapp.eventlog.model.EventLogEntry
import eventlog.EventLogView
import homestates.RelayViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/** View state of EventLogsPresenter: list, count and network state are kept; the dialog shows once. */
class EventLogsModel : RelayViewState<EventLogView>(), EventLogView {
    /**
     * The empty state and the list share the tag showList, so under AddToEndSingleStrategy each
     * replaces the other. A re-attached view gets only the latest of the two, never an empty state
     * over a loaded list.
     */
    override fun showEmptyState(title: String, description: String, iconRes: Int) =
        relay("showList", AddToEndSingleStrategy::class.java) { it.showEmptyState(title, description, iconRes) }
    override fun showEventLogs(eventLogs: List<EventLogEntry>) = relay("showList", AddToEndSingleStrategy::class.java) { it.showEventLogs(eventLogs) }
    override fun updateEventCount(count: Int) = relay("updateEventCount", AddToEndSingleStrategy::class.java) { it.updateEventCount(count) }
    override fun updateNetworkState(isOnline: Boolean) = relay("updateNetworkState", AddToEndSingleStrategy::class.java) { it.updateNetworkState(isOnline) }
    override fun showReleaseConfirmationDialog(title: String, description: String, confirmationText: String) =
        relay("showReleaseConfirmationDialog", OneExecutionStateStrategy::class.java) { it.showReleaseConfirmationDialog(title, description, confirmationText) }
    /**
     * onEventLogsLoaded has a tag of its own, so it is kept beside whichever of the list or the
     * empty state came last.
     */
    override fun onEventLogsLoaded(eventLogs: List<EventLogEntry>) = relay("onEventLogsLoaded", AddToEndSingleStrategy::class.java) { it.onEventLogsLoaded(eventLogs) }
}

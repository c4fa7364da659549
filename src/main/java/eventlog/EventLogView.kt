/*
 * Calls the presenter makes on the screen: an empty state with an icon resource, the entry list,
 * their count, online state and a release confirmation dialog.
 */
package eventlog

import com.welravia.mainapp.eventlog.model.EventLogEntry
import moxy.MvpView

/** View of EventLogsPresenter (the deliveries list). */
interface EventLogView : MvpView {
    fun showEmptyState(title: String, description: String, iconRes: Int)
    fun showEventLogs(eventLogs: List<EventLogEntry>)
    fun updateEventCount(count: Int)
    fun updateNetworkState(isOnline: Boolean)
    fun showReleaseConfirmationDialog(title: String, description: String, confirmationText: String)
    fun onEventLogsLoaded(eventLogs: List<EventLogEntry>)
}

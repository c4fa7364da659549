package app.dashboard

import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener

/**
 * The row's identity is itemId. The divider flag is mutable and is part of the content compare.
 */
class UpcomingEventsItem(
    val itemId: Long,
    val events: List<CalendarEventItem>,
    var showDivider: Boolean
) : CalendarAdapterListener {
}

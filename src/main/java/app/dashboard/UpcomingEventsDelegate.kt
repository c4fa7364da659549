/*
 * Shows a row of upcoming calendar events and forwards event clicks to onClickEvent through
 * CalendarDayViewHolder. Rows are matched by itemId. Their content counts as unchanged only when
 * the event lists agree pairwise on subject, displayed date range and occurrence id, and the
 * divider flag also matches.
 */
package app.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener
import com.welravia.src.R

class UpcomingEventsDelegate(private val onClickEvent: (CalendarEventItem) -> Unit) :
    TypedAdapterDelegate<UpcomingEventsItem, CalendarAdapterListener, CalendarDayViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CalendarDayViewHolder(parent.inflate2(R.layout.list_item_dashboard_upcoming_event))
    }

    override fun bindItem(item: UpcomingEventsItem, holder: CalendarDayViewHolder) {
        holder.bind(item, onClickEvent)
    }

    override fun isForViewType(item: CalendarAdapterListener): Boolean {
        return item is UpcomingEventsItem
    }

    override fun isSameItem(oldItem: UpcomingEventsItem, newItem: UpcomingEventsItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun isSameContent(
        oldItem: UpcomingEventsItem,
        newItem: UpcomingEventsItem
    ): Boolean {
        // A size mismatch ends early and also keeps the indexed lookups below within bounds of
        // newItem.events.
        if (oldItem.events.size != newItem.events.size) return false

        // Events are compared position by position, so the same events in a different order count
        // as changed.
        oldItem.events.forEachIndexed { index, event ->
            if (event.subject != newItem.events[index].subject ||
                event.getDisplayDateRange() != newItem.events[index].getDisplayDateRange() ||
                event.occurrence?.id != newItem.events[index].occurrence?.id
            ) {
                return false
            }
        }
        // Reached only when every event matched, so a divider toggle alone still counts as a
        // content change.
        return (oldItem.showDivider == newItem.showDivider)
    }
}

/*
 * Renders one day of upcoming events by rebuilding a stack of CalendarEventView children, one per
 * event, each forwarding its tap to the callback. It then sets the divider and a date heading
 * taken from the item's itemId.
 */
package app.dashboard

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.CalendarEventView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.calendar.model.CalendarEventItem
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatFullDate
import java.util.Date

class CalendarDayViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(
        item: UpcomingEventsItem,
        onClickEvent: (CalendarEventItem) -> Unit
    ) {
        // Recycled holders still hold the previous day's event views, so they are cleared first;
        // otherwise events would pile up.
        containerView.findViewById<LinearLayout>(ViewIds.linearLayout_container).removeAllViews()

        item.events.forEach { event ->
            val eventView = CalendarEventView(itemView.context).apply {
                subject = event.subject
                time = event.getDisplayDateRange()
                // The listener captures this loop's event, so each child reports the event it
                // shows.
                setOnClickListener {
                    onClickEvent(event)
                }
            }

            containerView.findViewById<LinearLayout>(ViewIds.linearLayout_container).addView(eventView)
        }

        containerView.findViewById<View>(ViewIds.eventsDivider).visibility =
            if (item.showDivider) View.VISIBLE else View.GONE

        // itemId is read as milliseconds since the epoch, then formatted in
        // CalendarUtils.getTimeZone().
        containerView.findViewById<TextView>(ViewIds.textView_date).text =
            Date(item.itemId).formatFullDate(CalendarUtils.getTimeZone())
    }
}

/*
 * Plugs announcement rows into a delegate-based list adapter: it claims items that are
 * AnnouncementItem, inflates the announcement row layout into an AnnouncementViewHolder, and hands
 * binding to that holder. Two items count as the same entry when their announcement text matches.
 * A matched pair then needs a rebind only if its style or divider flag changed.
 */
package app.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener
import com.welravia.src.R

internal class AnnouncementDelegate :
    TypedAdapterDelegate<AnnouncementItem,
            CalendarAdapterListener, AnnouncementViewHolder>() {

    override fun isForViewType(item: CalendarAdapterListener): Boolean {
        return item is AnnouncementItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AnnouncementViewHolder(parent.inflate2(R.layout.list_item_dashboard_annoncement))
    }

    override fun isSameItem(
        oldItem: AnnouncementItem,
        newItem: AnnouncementItem
    ): Boolean {
        // Text acts as the identity, so edited text makes the entry a different item rather than
        // changed content of the same one.
        return oldItem.announcement.text == newItem.announcement.text
    }

    override fun isSameContent(
        oldItem: AnnouncementItem,
        newItem: AnnouncementItem
    ): Boolean {
        return oldItem.announcement.style == newItem.announcement.style &&
                oldItem.showDivider == newItem.showDivider
    }

    override fun bindItem(
        item: AnnouncementItem,
        holder: AnnouncementViewHolder
    ) {
        holder.bind(item)
    }
}

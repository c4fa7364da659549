/*
 * Adds content announcements to the delegate adapter: it claims ContentAnnouncementItem entries,
 * reuses the announcement row layout, and binds through ContentAnnouncementViewHolder with the tap
 * callback given at construction.
 */
package app.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.contentcreator.model.AnnouncementModel
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener
import com.welravia.src.R

internal class ContentAnnouncementDelegate(
    private val onClickAnnouncement: (AnnouncementModel) -> Unit
) : TypedAdapterDelegate<ContentAnnouncementItem, CalendarAdapterListener, ContentAnnouncementViewHolder>() {

    override fun isForViewType(item: CalendarAdapterListener): Boolean {
        return item is ContentAnnouncementItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ContentAnnouncementViewHolder(parent.inflate2(R.layout.list_item_dashboard_annoncement))
    }

    override fun isSameItem(
        oldItem: ContentAnnouncementItem,
        newItem: ContentAnnouncementItem
    ): Boolean {
        // Identity is the announcement id, so an edited body with the same id is handled as
        // changed content of the same entry.
        return oldItem.announcement.id == newItem.announcement.id
    }

    override fun isSameContent(
        oldItem: ContentAnnouncementItem,
        newItem: ContentAnnouncementItem
    ): Boolean {
        // Body, divider and clickable are the fields the holder renders from, so a change in any
        // of them triggers a rebind.
        return oldItem.announcement.body == newItem.announcement.body &&
                oldItem.showDivider == newItem.showDivider &&
                oldItem.clickable == newItem.clickable
    }

    override fun bindItem(
        item: ContentAnnouncementItem,
        holder: ContentAnnouncementViewHolder
    ) {
        holder.bind(item, onClickAnnouncement)
    }
}

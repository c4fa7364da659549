/*
 * Shows NotificationPrefTitleItem entries as title rows in the profile list. Rows are inflated
 * from list_item_notification_pref_title, and on bind the item's title is passed to
 * NotificationPrefTitleViewHolder.setTitle.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker
import com.welravia.src.R

class NotificationPrefTitleAdapterDelegate : TypedAdapterDelegate<NotificationPrefTitleItem, ProfileAdapterMarker, NotificationPrefTitleViewHolder>() {
    override fun isForViewType(item: ProfileAdapterMarker): Boolean {
        return item is NotificationPrefTitleItem
    }

    /**
     * Identity is the title string alone, so items with equal titles are treated as the same row.
     * A changed title makes the row count as a different item.
     */
    override fun isSameItem(oldItem: NotificationPrefTitleItem, newItem: NotificationPrefTitleItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun isSameContent(oldItem: NotificationPrefTitleItem, newItem: NotificationPrefTitleItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NotificationPrefTitleViewHolder(
            parent.inflate2(R.layout.list_item_notification_pref_title)
        )
    }

    override fun bindItem(item: NotificationPrefTitleItem, holder: NotificationPrefTitleViewHolder) {
        holder.setTitle(item.title)
    }
}

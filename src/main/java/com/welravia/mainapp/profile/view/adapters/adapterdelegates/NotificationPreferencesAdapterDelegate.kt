/*
 * Renders each DividerItem as a clickable notification-preferences row inflated from
 * list_item_notification_preferences. The click listener is attached once, when the holder is
 * created, and calls the constructor callback with no arguments.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.ViewGroup
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.src.R

class NotificationPreferencesAdapterDelegate(
    private val onNotificationPreferencesClick: ()->Unit
) : TypedAdapterDelegate<DividerItem, ProfileAdapterHolder, EmptyViewHolder>() {
    override fun isForViewType(item: ProfileAdapterHolder): Boolean {
        return item is DividerItem
    }

    /**
     * Both checks return true for any pair, so every DividerItem is treated as interchangeable
     * with any other.
     */
    override fun isSameItem(oldItem: DividerItem, newItem: DividerItem): Boolean {
        return true
    }

    override fun isSameContent(oldItem: DividerItem, newItem: DividerItem): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): EmptyViewHolder {
        return EmptyViewHolder(
            parent.inflate2(
                R.layout.list_item_notification_preferences
            )
        ).also {
            it.itemView.setOnClickListener {
                onNotificationPreferencesClick()
            }
        }
    }

    /**
     * Empty because the row shows nothing taken from the item, and its click handling is set in
     * onCreateViewHolder.
     */
    override fun bindItem(item: DividerItem, holder: EmptyViewHolder) {
    }
}

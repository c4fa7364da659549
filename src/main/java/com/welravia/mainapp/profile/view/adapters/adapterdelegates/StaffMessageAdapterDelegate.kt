/*
 * Shows a VisibleItem as a message row inflated from list_item_staff_message.
 * StaffMessageViewHolder chooses the message text from the item's isVisible flag.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.src.R

class StaffMessageAdapterDelegate : TypedAdapterDelegate<VisibleItem, ProfileAdapterHolder, StaffMessageViewHolder>() {
    override fun isForViewType(item: ProfileAdapterHolder): Boolean {
        return item is VisibleItem
    }

    /**
     * Identity is the isVisible flag, while content always compares equal. A row whose flag flips
     * therefore counts as a different item, not as changed content of the same one.
     */
    override fun isSameItem(oldItem: VisibleItem, newItem: VisibleItem): Boolean {
        return oldItem.isVisible == newItem.isVisible
    }

    override fun isSameContent(oldItem: VisibleItem, newItem: VisibleItem): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StaffMessageViewHolder(
            parent.inflate2(R.layout.list_item_staff_message)
        )
    }

    override fun bindItem(item: VisibleItem, holder: StaffMessageViewHolder) {
        holder.bind(item)
    }
}

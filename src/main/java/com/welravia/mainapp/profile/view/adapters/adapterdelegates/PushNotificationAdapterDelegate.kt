/*
 * Shows the single push-notification switch row for EnabledItem entries. It forwards
 * onCheckChanged to the SwitchViewHolder on every bind.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.src.R

class PushNotificationAdapterDelegate(
    private val onCheckChanged: (Boolean) -> Unit
) : TypedAdapterDelegate<EnabledItem, ProfileAdapterHolder, SwitchViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SwitchViewHolder(parent.inflate2(R.layout.list_item_profile_push_notifications))

    override fun isForViewType(item: ProfileAdapterHolder): Boolean = item is EnabledItem

    /**
     * Identity depends only on isEnabled.
     */
    override fun isSameItem(oldItem: EnabledItem, newItem: EnabledItem): Boolean =
        oldItem.isEnabled == newItem.isEnabled

    /**
     * Because content always matches, a row only rebinds when isEnabled flips and the diff treats
     * it as a new item.
     */
    override fun isSameContent(
        oldItem: EnabledItem,
        newItem: EnabledItem
    ): Boolean = true

    override fun bindItem(item: EnabledItem, holder: SwitchViewHolder) {
        holder.bind(item, onCheckChanged)
    }
}

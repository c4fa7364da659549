/*
 * Renders each SpacerItem as a clickable user-feedback row inflated from
 * list_item_profile_user_feedback. Clicking the row calls the constructor callback with no
 * arguments.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.ViewGroup
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.src.R

class UserFeedbackAdapterDelegate(
    private val onSendUserFeedbackClick: ()->Unit,
) : TypedAdapterDelegate<SpacerItem, ProfileAdapterHolder, PlaceholderViewHolder>() {
    override fun isForViewType(item: ProfileAdapterHolder): Boolean {
        return item is SpacerItem
    }

    /**
     * Any two SpacerItem values pass both checks, so every such row is treated as the same
     * unchanged item.
     */
    override fun isSameItem(oldItem: SpacerItem, newItem: SpacerItem): Boolean {
        return true
    }

    override fun isSameContent(oldItem: SpacerItem, newItem: SpacerItem): Boolean {
        return true
    }


    override fun onCreateViewHolder(parent: ViewGroup): PlaceholderViewHolder {
        // The listener is set once, when the holder is created, and stays on the view when the
        // holder is reused, so bindItem has nothing to do.
        return PlaceholderViewHolder(parent.inflate2(R.layout.list_item_profile_user_feedback)).also {
            it.itemView.setOnClickListener {
                onSendUserFeedbackClick()
            }
        }
    }

    override fun bindItem(item: SpacerItem, holder: PlaceholderViewHolder) {

    }
}

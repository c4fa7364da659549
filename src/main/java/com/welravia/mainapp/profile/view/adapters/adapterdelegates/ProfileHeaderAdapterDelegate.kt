/*
 * Shows each ProfileHeaderItem with the profile header layout and binds it through
 * ProfileHeaderViewHolder. It hands over the onPhotoClick callback, which receives the tapped view
 * and whether a photo URL is present.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.src.R

class ProfileHeaderAdapterDelegate(
    private val onPhotoClick: (View, Boolean) -> Unit
) : TypedAdapterDelegate<ProfileHeaderItem, ProfileAdapterHolder, ProfileHeaderViewHolder>() {
    /**
     * Identity combines photo, editability, full name and the occupancy's full name, so a change
     * to any of them makes the diff treat the header as a new item; a null occupancy on both sides
     * compares equal.
     */
    override fun isSameItem(oldItem: ProfileHeaderItem, newItem: ProfileHeaderItem): Boolean {
        return oldItem.occupant.photo == newItem.occupant.photo
                && oldItem.isEditable == newItem.isEditable
                && oldItem.occupant.fullName == newItem.occupant.fullName
                && oldItem.occupant.occupancy?.fullName == newItem.occupant.occupancy?.fullName
    }

    /**
     * Content always matches, so only isSameItem decides whether the header is redrawn.
     */
    override fun isSameContent(oldItem: ProfileHeaderItem, newItem: ProfileHeaderItem): Boolean {
        return true
    }

    override fun isForViewType(item: ProfileAdapterHolder): Boolean {
        return item is ProfileHeaderItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ProfileHeaderViewHolder(parent.inflate2(R.layout.list_item_profile_header))
    }

    override fun bindItem(item: ProfileHeaderItem, holder: ProfileHeaderViewHolder) {
        holder.bind(item, onPhotoClick)
    }
}

/*
 * Binds ProfileInfoItem entries into rows inflated from list_item_profile_info. It hands each
 * holder the item together with textChangeListener, which takes a ProfileInfoType and the input
 * text.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.src.R

class ProfileInfoAdapterDelegate(private val textChangeListener: (type: ProfileInfoType, inputValue: String) -> Unit) :
    TypedAdapterDelegate<ProfileInfoItem, ProfileAdapterHolder, ProfileInfoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ProfileInfoViewHolder(parent.inflate2(R.layout.list_item_profile_info))

    override fun isForViewType(item: ProfileAdapterHolder): Boolean = item is ProfileInfoItem

    /**
     * Identity compares title, value and editable but not id or type, so a changed value makes the
     * row count as a different item.
     */
    override fun isSameItem(oldItem: ProfileInfoItem, newItem: ProfileInfoItem): Boolean {
        return (oldItem.title == newItem.title) && (oldItem.value == newItem.value) && (oldItem.editable == newItem.editable)
    }

    /**
     * Content equality rests on id alone, which may be null on both sides.
     */
    override fun isSameContent(oldItem: ProfileInfoItem, newItem: ProfileInfoItem): Boolean = oldItem.id == newItem.id

    /**
     * The same listener instance is passed to every row; the row's own type tells calls apart.
     */
    override fun bindItem(item: ProfileInfoItem, holder: ProfileInfoViewHolder): Unit = holder.bind(item, textChangeListener)
}

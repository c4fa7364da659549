/*
 * Shows a section title row for SectionHeaderItem entries, using list_item_section. Identity and
 * content both compare only the title, so a renamed header is treated as a new row rather than an
 * update.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterMarker
import com.welravia.src.R

class SectionHeaderAdapterDelegate :
    TypedAdapterDelegate<SectionHeaderItem, ProfileAdapterMarker, SectionHeaderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SectionHeaderViewHolder(parent.inflate2(R.layout.list_item_section))

    override fun isForViewType(item: ProfileAdapterMarker): Boolean =
        item is SectionHeaderItem

    override fun isSameItem(
        oldItem: SectionHeaderItem,
        newItem: SectionHeaderItem
    ): Boolean =
        oldItem.title == newItem.title

    override fun isSameContent(
        oldItem: SectionHeaderItem,
        newItem: SectionHeaderItem
    ): Boolean = oldItem.title == newItem.title

    /**
     * The holder receives only the title string, not the whole item.
     */
    override fun bindItem(item: SectionHeaderItem, holder: SectionHeaderViewHolder) {
        holder.setSectionTitle(item.title)
    }
}

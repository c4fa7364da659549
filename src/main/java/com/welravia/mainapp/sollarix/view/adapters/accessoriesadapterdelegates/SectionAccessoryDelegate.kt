/*
 * Shows header rows for HeaderItem entries in their own layout and leaves the drawing to
 * HeaderViewHolder.bind. Identity goes by id and content by name.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.sollarix.view.adapters.ItemDelegateAdapter
import com.welravia.mainapp.sollarix.view.adapters.ItemMarker
import com.welravia.src.R

class SectionAccessoryDelegate : ItemDelegateAdapter<HeaderItem, HeaderViewHolder>() {

    override fun isForItem(item: ItemMarker): Boolean = item is HeaderItem

    /**
     * Headers with an equal id are the same entry; only a name change counts as new content.
     */
    override fun isSameItem(oldItem: HeaderItem, newItem: HeaderItem): Boolean =
        oldItem.id == newItem.id

    override fun isSameContent(oldItem: HeaderItem, newItem: HeaderItem): Boolean =
        oldItem.name == newItem.name

    override fun bindViewHolder(item: HeaderItem, holder: HeaderViewHolder) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(parent.inflate2(R.layout.list_item_section_black))
    }

}

/*
 * Drives section header rows by inflating a header layout and handing each SectionItem to
 * SectionViewHolder, which shows its name.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem
import com.welravia.mainapp.sollarix.view.adapters.EntryDelegateAdapter
import com.welravia.src.R

class SectionAdapterDelegate : EntryDelegateAdapter<SectionItem, SectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionViewHolder(parent.inflate2(R.layout.list_item_section_black))
    }

    override fun isForViewType(item: AdapterItem): Boolean {
        return item is SectionItem
    }

    /**
     * Items are matched by name, and their content by id. For example, renaming a section that
     * keeps its id makes it compare as a different item.
     */
    override fun isSameItem(oldItem: SectionItem, newItem: SectionItem): Boolean {
        return oldItem.name == newItem.name
    }

    override fun isSameContent(oldItem: SectionItem, newItem: SectionItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindItem(item: SectionItem, holder: SectionViewHolder) {
        holder.bind(item)
    }

}

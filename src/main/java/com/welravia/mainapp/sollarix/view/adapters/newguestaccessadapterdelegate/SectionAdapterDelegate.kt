/*
 * Renders SectionItem headers. isForViewType claims only SectionItem instances, onCreateViewHolder
 * inflates the section layout into a SectionViewHolder, and bindItem passes the item to its bind.
 */
package com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate

import android.view.ViewGroup
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem2
import com.welravia.mainapp.sollarix.view.adapters.SceneDelegateAdapter
import com.welravia.src.R

class SectionAdapterDelegate : SceneDelegateAdapter<SectionItem, SectionViewHolder>() {

    /**
     * Any two section items count as the same item; content is the same only when the titles are equal.
     */
    override fun isSameItem(oldItem: SectionItem, newItem: SectionItem): Boolean {
        return true
    }

    override fun isForViewType(item: AdapterItem2): Boolean {
        return item is SectionItem
    }

    override fun isSameContent(oldItem: SectionItem, newItem: SectionItem): Boolean {
        return oldItem.sectionTitle == newItem.sectionTitle
    }

    override fun bindItem(item: SectionItem, holder: SectionViewHolder) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SectionViewHolder {
        // Each call creates a fresh holder with no listeners, so a header reacts to no input here.
        return SectionViewHolder(
            parent.inflate2(R.layout.list_item_section_black)
        )
    }
}

/*
 * Shows IndexedItem entries in the list_item_section layout through SectionTextViewHolder, so they
 * look like section headers. Any two IndexedItem entries count as the same item. A changed index
 * therefore rebinds the existing row in place instead of replacing it.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.profile.view.adapters.ProfileAdapterHolder
import com.welravia.src.R

class SectionTextAdapterDelegate : TypedAdapterDelegate<IndexedItem, ProfileAdapterHolder, SectionTextViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SectionTextViewHolder(parent.inflate2(R.layout.list_item_section))

    override fun isSameItem(oldItem: IndexedItem, newItem: IndexedItem): Boolean = true

    override fun isForViewType(item: ProfileAdapterHolder): Boolean = item is IndexedItem

    override fun isSameContent(oldItem: IndexedItem, newItem: IndexedItem): Boolean = oldItem.index == newItem.index

    override fun bindItem(item: IndexedItem, holder: SectionTextViewHolder) {
        holder.bindText(item)
    }

}

/*
 * Shows a static footer row, inflated from a layout, for NoOpControlDelegate items and binds no
 * data to it.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem
import com.welravia.mainapp.sollarix.view.adapters.EntryDelegateAdapter
import com.welravia.src.R

class PoweredByAdapterDelegate : EntryDelegateAdapter<NoOpControlDelegate, PoweredByViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PoweredByViewHolder(
                parent.inflate2(R.layout.list_item_powered_by_sollarix)
        )
    }

    /**
     * Any two NoOpControlDelegate items compare equal in both checks, so the footer row is never
     * seen as changed.
     */
    override fun isSameItem(oldItem: NoOpControlDelegate, newItem: NoOpControlDelegate): Boolean {
        return true
    }

    override fun isSameContent(oldItem: NoOpControlDelegate, newItem: NoOpControlDelegate): Boolean {
        return true
    }

    override fun isForViewType(item: AdapterItem): Boolean {
        return item is NoOpControlDelegate
    }

    /**
     * Left empty because the row shows no item data.
     */
    override fun bindItem(item: NoOpControlDelegate, holder: PoweredByViewHolder) {
    }

}

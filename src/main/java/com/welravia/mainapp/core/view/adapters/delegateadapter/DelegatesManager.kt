/*
 * Keeps an ordered list of delegates and routes each call to one of them by index. The index of
 * the first delegate whose isForViewType accepts an item is that item's view type. Creation
 * therefore picks a delegate from viewType, and binding picks one from holder.itemViewType. Diff
 * checks look up the index of both items and ask a delegate only when the two indices agree.
 */
package com.welravia.mainapp.core.view.adapters.delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DelegatesManager<T> {

    private var delegates = mutableListOf<AdapterDelegate<T>>()

    private fun getDelegate(index: Int) = delegates[index]

    fun addDelegate(delegate: AdapterDelegate<T>): DelegatesManager<T> {
        delegates.add(delegate)
        return this
    }

    fun addDelegate(vararg delegates: AdapterDelegate<T>): DelegatesManager<T> = addDelegates(*delegates)

    fun addDelegates(vararg delegates: AdapterDelegate<T>): DelegatesManager<T> {
        this.delegates.addAll(delegates)
        return this
    }

    fun areItemsTheSame(item1: T, item2: T): Boolean {
        val index = findDelegateIndex(item1)
        // Items claimed by different delegates are never the same item; for example, indices 0 and
        // 2 give false.
        if (index != findDelegateIndex(item2)) return false

        return getDelegate(index).areItemsTheSame(item1, item2)
    }

    fun areContentsTheSame(item1: T, item2: T): Boolean {
        val index = findDelegateIndex(item1)
        if (index != findDelegateIndex(item2)) return false

        return getDelegate(index).areContentsTheSame(item1, item2)
    }

    fun getChangePayload(item1: T, item2: T): Any? {
        val index = findDelegateIndex(item1)
        if (index != findDelegateIndex(item2)) return null

        return getDelegate(index).getChangePayload(item1, item2)
    }

    /**
     * The first match wins, so registration order decides which delegate handles an item that
     * several delegates accept.
     */
    fun findDelegateIndex(item: T): Int {
        delegates.forEachIndexed { index, delegate ->
            if (delegate.isForViewType(item))
                return index
        }

        return -1
    }

    fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder) = getDelegate(holder.itemViewType).onBindViewHolder(item, holder)

    fun onBindViewHolderWithPayloads(item: T, holder: RecyclerView.ViewHolder, payloads: List<Any>) = getDelegate(holder.itemViewType).onBindViewHolderWithPayloads(item, holder, payloads)

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getDelegate(viewType).onCreateViewHolder(parent)

}

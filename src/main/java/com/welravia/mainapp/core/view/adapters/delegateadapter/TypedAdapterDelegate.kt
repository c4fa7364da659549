package com.welravia.mainapp.core.view.adapters.delegateadapter

import androidx.recyclerview.widget.RecyclerView

abstract class TypedAdapterDelegate<I: T, T, VH: RecyclerView.ViewHolder> : AdapterDelegate<T>() {

    abstract fun bindItem(item: I, holder: VH)

    /**
     * The unchecked casts rely on DelegatesManager sending here only items and holders whose index
     * maps to this delegate.
     */
    final override fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder) = bindItem(item as I, holder as VH)

    open fun bindItemWithPayloads(item:I, holder: VH, payloads: List<Any>) = bindItem(item, holder)

    final override fun onBindViewHolderWithPayloads(item: T, holder: RecyclerView.ViewHolder, payloads: List<Any>) = bindItemWithPayloads(item as I, holder as VH, payloads)

    abstract fun isSameItem(item1: I, item2: I): Boolean

    final override fun areItemsTheSame(item1: T, item2: T) = isSameItem(item1 as I, item2 as I)

    abstract fun isSameContent(item1: I, item2: I): Boolean

    final override fun areContentsTheSame(item1: T, item2: T) = isSameContent(item1 as I, item2 as I)

    open fun getTypedChangePayload(item1: I, item2: I): Any? = null

    final override fun getChangePayload(item1: T, item2: T) = getTypedChangePayload(item1 as I, item2 as I)
}

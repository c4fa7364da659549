/*
 * Contract for one view type in a delegate-based RecyclerView adapter: it claims items, creates
 * and binds holders, and supplies the diffing rules.
 */
package com.welravia.mainapp.core.view.adapters.delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class AdapterDelegate<T> {

    abstract fun isForViewType(item: T):  Boolean

    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder)

    /**
     * By default payloads are ignored and a full bind runs, so delegates without partial updates
     * stay correct.
     */
    open fun onBindViewHolderWithPayloads(item: T, holder: RecyclerView.ViewHolder, payloads: List<Any>) = onBindViewHolder(item, holder)

    abstract fun areItemsTheSame(item1: T, item2: T): Boolean

    abstract fun areContentsTheSame(item1: T, item2: T): Boolean

    open fun getChangePayload(item1: T, item2: T): Any? = null
}

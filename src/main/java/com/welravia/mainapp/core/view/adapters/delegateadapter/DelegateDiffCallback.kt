/*
 * Adapts DelegatesManager to DiffUtil.ItemCallback, so a ListAdapter's diff forwards identity,
 * content and payload checks to the delegate that claims both items.
 */
package com.welravia.mainapp.core.view.adapters.delegateadapter

import androidx.recyclerview.widget.DiffUtil

internal class DelegateDiffCallback<T>(private val delegatesManager: DelegatesManager<T>) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = delegatesManager.areItemsTheSame(oldItem, newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T) = delegatesManager.areContentsTheSame(oldItem, newItem)
    override fun getChangePayload(oldItem: T, newItem: T) = delegatesManager.getChangePayload(oldItem, newItem)
}

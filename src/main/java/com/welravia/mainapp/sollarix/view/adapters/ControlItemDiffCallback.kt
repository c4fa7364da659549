/*
 * Diffs control list rows: accessories match by id and count as unchanged while their device type
 * agrees, and the other row kinds match by kind alone.
 */
package com.welravia.mainapp.sollarix.view.adapters

import androidx.recyclerview.widget.DiffUtil

class ControlItemDiffCallback : DiffUtil.ItemCallback<ControlItem>() {
    /**
     * The casts hold because DiffUtil compares contents only after areItemsTheSame matched, and
     * that requires the same subtype.
     */
    override fun areContentsTheSame(oldItem: ControlItem, newItem: ControlItem) = when (oldItem) {
        is SceneNameItem -> oldItem.name == (newItem as SceneNameItem).name
        is AccessoryItem -> oldItem.accessory.deviceType == (newItem as AccessoryItem).accessory.deviceType
        is EmptyControlItem -> true
        EmptyStateItem -> true
    }

    override fun areItemsTheSame(oldItem: ControlItem, newItem: ControlItem) = when (oldItem) {
        is SceneNameItem -> newItem is SceneNameItem
        is AccessoryItem -> newItem is AccessoryItem && oldItem.accessory.id == newItem.accessory.id
        is EmptyControlItem -> newItem is EmptyControlItem
        is EmptyStateItem -> newItem is EmptyStateItem
    }
}

/*
 * Tells DiffUtil how rows of a guest-access list relate across two submitted lists: rows are first
 * matched by identity, and matched rows are then compared by content to decide whether they need
 * rebinding.
 */
package com.welravia.mainapp.sollarix.view.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for [ListRow] items.
 */
class SceneAccessDiffCallback : DiffUtil.ItemCallback<ListRow>() {
    /**
     * DiffUtil calls this only after areItemsTheSame returned true, so newItem has the same type
     * as oldItem and the cast below holds. A matched name row never needs rebinding.
     */
    override fun areContentsTheSame(oldItem: ListRow, newItem: ListRow): Boolean {
        return when (oldItem) {
            is NameItem -> true
            is DeviceItem -> {
                // A device row counts as unchanged only if all six guest fields are equal. A
                // change to any one of them rebinds the row.
                oldItem.guest.name == (newItem as DeviceItem).guest.name
                        && oldItem.guest.id == newItem.guest.id
                        && oldItem.guest.location == newItem.guest.location
                        && oldItem.guest.model == newItem.guest.model
                        && oldItem.guest.room == newItem.guest.room
                        && oldItem.guest.description == newItem.guest.description

            }
            else -> false
        }
    }

    /**
     * Name rows match by name and guest rows by guest id. Rows of different types never match.
     */
    override fun areItemsTheSame(oldItem: ListRow, newItem: ListRow): Boolean {
        return when (oldItem) {
            is NameItem -> newItem is NameItem && oldItem.name == newItem.name
            is DeviceItem -> newItem is DeviceItem && oldItem.guest.id == newItem.guest.id
            else -> false
        }
    }

}

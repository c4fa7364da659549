package com.welravia.mainapp.sollarix.view.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback for [ListRow] items.
 */
class SceneAccessDiffCallback : DiffUtil.ItemCallback<ListRow>() {
    override fun areContentsTheSame(oldItem: ListRow, newItem: ListRow): Boolean {
        // DiffUtil calls this only after areItemsTheSame returned true, which requires the same
        // subtype, so the cast holds. Name rows are identified by name, so equal identity means
        // equal contents.
        return when (oldItem) {
            is NameItem -> true
            is DeviceItem -> {
                oldItem.device.name == (newItem as DeviceItem).device.name
                        && oldItem.device.id == newItem.device.id
                        && oldItem.device.location == newItem.device.location
                        && oldItem.device.model == newItem.device.model
                        && oldItem.device.room == newItem.device.room
                        && oldItem.device.description == newItem.device.description

            }
            else -> false
        }
    }

    /**
     * Name rows match by name and device rows by device id. Rows of different types never match.
     */
    override fun areItemsTheSame(oldItem: ListRow, newItem: ListRow): Boolean {
        return when (oldItem) {
            is NameItem -> newItem is NameItem && oldItem.name == newItem.name
            is DeviceItem -> newItem is DeviceItem && oldItem.device.id == newItem.device.id
            else -> false
        }
    }

}

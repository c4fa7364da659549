/*
 * Tells ListAdapter which old and new rows are the same entry and when a kept entry needs
 * rebinding, so only changed rows are rebound.
 */
package com.welravia.mainapp.home.view.adapters

import androidx.recyclerview.widget.DiffUtil

class BottomNavigationMenuDiffCallback : DiffUtil.ItemCallback<DashboardListItem>() {

    override fun areItemsTheSame(oldItem: DashboardListItem, newItem: DashboardListItem): Boolean {
        // A menu entry is identified by its icon and name together, and an access point by its id
        // alone. Items of different classes are never the same.
        return when(oldItem) {
            is BottomNavigationMenuListItem -> {
                newItem is BottomNavigationMenuListItem && oldItem.iconId == newItem.iconId && oldItem.itemName == newItem.itemName
            }
            is BottomNavigationMenuAccessPointListItem -> {
                newItem is BottomNavigationMenuAccessPointListItem && oldItem.accessPointId == newItem.accessPointId
            }
        }
    }

    /**
     * Menu items always return true because their displayed fields are already checked in areItemsTheSame.
     * Access points compare only what their holder shows.
     */
    override fun areContentsTheSame(oldItem: DashboardListItem, newItem: DashboardListItem): Boolean {
        return when(oldItem) {
            is BottomNavigationMenuListItem -> true
            is BottomNavigationMenuAccessPointListItem -> {
                // DiffUtil calls this only after areItemsTheSame returned true, so the type check
                // mainly enables the smart cast. For example, the same id with a new name gives
                // false, and the row is rebound in place.
                newItem is BottomNavigationMenuAccessPointListItem
                        && oldItem.accessPointName == newItem.accessPointName
                        && oldItem.isProgressVisible == newItem.isProgressVisible
            }
        }
    }
}

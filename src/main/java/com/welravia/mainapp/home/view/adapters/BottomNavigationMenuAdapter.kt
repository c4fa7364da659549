/*
 * Shows a mixed list of menu entries and access points, using each item's layout resource id as
 * its view type. getItemViewType picks the layout, onCreateViewHolder inflates it into the
 * matching holder, and onBindViewHolder casts the item to the type that holder expects.
 */
package com.welravia.mainapp.home.view.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.src.R

class BottomNavigationMenuAdapter : ListAdapter<DashboardListItem, BaseViewHolder>(BottomNavigationMenuDiffCallback()),
    SpacingItemDecoration.Selectable
{

    // Neither the last row nor NO_POSITION is selectable. With five items, positions 0 to 3 return
    // true and 4 returns false. On an empty list, size minus one is -1, the same value as
    // NO_POSITION.
    override fun isItemSelectable(position: Int): Boolean {
        return position != RecyclerView.NO_POSITION && position != currentList.size - 1
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold only because the view type came from this same item's class. Holders of
        // any other type are left unbound.
        when(holder) {
            is BottomNavigationMenuViewHolder -> holder.bind(item as BottomNavigationMenuListItem)
            is BottomNavigationMenuAccessPointViewHolder
                -> holder.bind(item as BottomNavigationMenuAccessPointListItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            R.layout.list_item_bottom_menu ->
                BottomNavigationMenuViewHolder(parent.inflate2(viewType))
            R.layout.list_item_bottom_menu_access_point ->
                BottomNavigationMenuAccessPointViewHolder(parent.inflate2(viewType))
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only because these two classes cover every
        // DashboardListItem.
        return when(getItem(position)) {
            is BottomNavigationMenuListItem -> R.layout.list_item_bottom_menu
            is BottomNavigationMenuAccessPointListItem -> R.layout.list_item_bottom_menu_access_point
        }
    }
}

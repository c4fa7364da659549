/*
 * Binds an access-point row by showing its name, showing or removing the progress indicator, and
 * passing clicks to the item's own onClick.
 */
package com.welravia.mainapp.home.view.adapters

import android.view.View
import app.view.spinner.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_bottom_menu_access_point.*

internal class BottomNavigationMenuAccessPointViewHolder(view: View): BaseViewHolder(view) {

    private fun onItemClicked(item: BottomNavigationMenuAccessPointListItem, view: View) {
        item.onClick()
    }

    // The listener is set again on each bind, so a recycled row calls the current item's handler.
    // GONE also frees the indicator's space.
    fun bind(item: BottomNavigationMenuAccessPointListItem) {
        itemView.setOnClickListener { onItemClicked(item, it) }
        listItemBottomMenuAccessPointTextView
            .text = item.accessPointName
        unlockProgress
            .visibility = if (item.isProgressVisible) View.VISIBLE else View.GONE
    }
}

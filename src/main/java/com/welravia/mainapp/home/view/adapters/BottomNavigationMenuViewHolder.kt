/*
 * Binds a menu row by setting the item's name, placing its icon as the text's left drawable and
 * routing clicks to the item's onClick.
 */
package com.welravia.mainapp.home.view.adapters

import android.view.View
import app.view.spinner.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_bottom_menu.*

internal class BottomNavigationMenuViewHolder(view: View) : BaseViewHolder(view) {

    private fun onItemClicked(item: BottomNavigationMenuListItem, view: View) {
        item.onClick()
    }

    fun bind(item: BottomNavigationMenuListItem) {
        itemView.setOnClickListener { onItemClicked(item, it) }
        // The zeros leave the top, right and bottom drawables empty.
        listItemBottomMenuTextView
            .setCompoundDrawablesWithIntrinsicBounds(item.iconId, 0, 0, 0)
        listItemBottomMenuTextView.text = item.itemName
    }
}

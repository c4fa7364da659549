/*
 * Holds a header row and shows the HeaderItem's name in its headerName text view, which is looked
 * up again on each bind.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds

class HeaderViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(item: HeaderItem) {
        itemView.findViewById<TextView>(ViewIds.headerName)
            .text = item.name
    }
}

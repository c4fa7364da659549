/*
 * Binds a section header row by writing the item's title into its sectionTitle text view.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds

class TitleViewHolder constructor(view: View) : BaseViewHolder(view) {

    fun bind(item: TitleItem) {
        itemView.findViewById<TextView>(ViewIds.sectionTitle).text = item.title
    }
}

/*
 * Holds a section header view and copies the SectionItem's name into its sectionName text view
 * each time it is bound.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.View
import android.widget.TextView
import com.welravia.mainapp.ViewIds
import app.view.spinner.BaseViewHolder

class SectionViewHolder(view: View) : BaseViewHolder(view) {

    fun bind(item: SectionItem) {
        itemView.findViewById<TextView>(ViewIds.sectionName).text = item.name
    }
}

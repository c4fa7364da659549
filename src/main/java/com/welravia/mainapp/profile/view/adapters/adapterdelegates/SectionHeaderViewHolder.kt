/*
 * Writes a section name into the row's sectionTitle TextView, looking the view up by id on each
 * setSectionTitle call.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds

class SectionHeaderViewHolder(view: View) : BaseViewHolder(view) {
    fun setSectionTitle(section: String) {
        itemView.findViewById<TextView>(ViewIds.sectionTitle).text = section
    }
}

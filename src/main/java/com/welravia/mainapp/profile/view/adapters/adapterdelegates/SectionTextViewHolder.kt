/*
 * Puts an IndexedItem's index into the section title view of list_item_section.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import kotlinx.android.synthetic.main.list_item_section.*
import app.view.spinner.BaseViewHolder

class SectionTextViewHolder(view: View): BaseViewHolder(view) {

    fun bindText(item: IndexedItem) {
        sectionTitle.setText(item.index)
    }

}

/*
 * Holds the row view for a TextItem and writes the given text into its uploadPhotos view, reached
 * through the layout's synthetic accessors.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import kotlinx.android.synthetic.main.list_item_go_to_details.*
import app.view.spinner.BaseViewHolder

class GoToDetailsViewHolder(view: View) : BaseViewHolder(view) {

    fun bindText(text: String) {
        uploadPhotos.text = text
    }
}

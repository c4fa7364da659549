/*
 * Puts an IdNamePair's name into the picker row's text view. The view is looked up again on every
 * bind rather than kept.
 */
package com.welravia.mainapp.profile.view.adapters

import android.view.View
import android.widget.TextView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.profile.model.IdNamePair
import app.view.spinner.BaseViewHolder

class ProfilePickerViewHolder(view: View) : BaseViewHolder(view) {

    fun bind(item: IdNamePair) {
        itemView.findViewById<TextView>(ViewIds.pickerItemName).text = item.name
    }

}

/*
 * Binds a PhoneNumbersItem by casting itemView to PhoneNumbersView and passing it the item's
 * numbers, each mapped through PhoneNumber::duplicate.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.profile.view.PhoneNumbersView
import com.welravia.mainapp.unitlookup.model.PhoneNumber

class PhoneNumbersViewHolder(view: View) : BaseViewHolder(view) {

    fun bind(item: PhoneNumbersItem) {
        (itemView as PhoneNumbersView).updateNumbers(item.numbers.map(PhoneNumber::duplicate))
    }
}

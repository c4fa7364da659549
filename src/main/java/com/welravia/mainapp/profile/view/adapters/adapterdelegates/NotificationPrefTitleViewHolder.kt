/*
 * Writes the given title into the row's prefTitle TextView, looking the view up by id on each
 * setTitle call.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds

class NotificationPrefTitleViewHolder(view: View) : BaseViewHolder(view) {
    fun setTitle(title: String) {
        itemView.findViewById<TextView>(ViewIds.prefTitle).text = title
    }
}

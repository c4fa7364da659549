/*
 * Binds one environment row: the name comes from the environment's env value, the check icon is
 * shown only when the row is selected, and the divider is shown only on the LIVE row.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.network.Environment

class EnvironmentViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(item: EnvironmentItem) {
        itemView.findViewById<TextView>(ViewIds.environmentName).text = item.environment.env
        itemView.findViewById<ImageView>(ViewIds.environmentCheckIcon).visibility = if (item.selected) View.VISIBLE else View.GONE
        itemView.findViewById<View>(ViewIds.environmentDivider).visibility = if (item.environment == Environment.LIVE) View.VISIBLE else View.GONE
    }

}

/*
 * Binds a toggle row by setting its switch to the item's isEnabled value.
 */
package com.welravia.mainapp.devsettings.viewcontrollers

import android.view.View
import android.widget.Switch
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds

class SwitchViewHolder(view: View) : BaseViewHolder(view) {

    fun bind(item: ToggleState) {
        itemView.findViewById<Switch>(ViewIds.toggleSwitch).isChecked = item.isEnabled
    }
}

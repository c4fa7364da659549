/*
 * Binds an EnabledItem to a SwitchMaterial and forwards the user's toggles to the onCheckChanged
 * callback.
 */
package com.welravia.mainapp.profile.view.adapters.adapterdelegates

import android.view.View
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(item: EnabledItem, onCheckChanged: (Boolean)->Unit){
        itemView.findViewById<SwitchMaterial>(ViewIds.enabledSwitch).run {
            // The listener is cleared before isChecked is set, so restoring the item's state on
            // rebind does not fire onCheckChanged. It is then attached again.
            setOnCheckedChangeListener(null)
            isChecked = item.isEnabled
            setOnCheckedChangeListener { _, isChecked ->
                onCheckChanged(isChecked)
            }
        }
    }
}

/*
 * Shows door sensor accessories as read-only rows. The shared switch row is reused, but its switch
 * is hidden and a status text shows open or closed instead. Identity and content diffing come
 * unchanged from BaseSwitchAdapterDelegate, and toggles are ignored.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.view.SwitchView
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.DoorSensorAccessory
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem
import com.welravia.src.R

internal class BinaryDeviceDelegate(
    itemProvider: ItemProvider<BinaryDeviceItem>
) : BaseSwitchAdapterDelegate<DoorSensorAccessory, BinaryDeviceItem>(
    itemProvider
) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(parent)

    /**
     * The base setup runs first, so the switch labels and toggle listener exist but the switch is
     * then hidden, which also makes the base bind skip its checked state.
     */
    override fun createViewHolder(parent: ViewGroup): SwitchViewHolder =
        super.createViewHolder(parent).also { holder ->
            holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch).apply {
                visibility = View.GONE
            }
            holder.itemView.findViewById<TextView>(ViewIds.deviceStatus).apply {
                visibility = View.VISIBLE
            }
            holder.itemView.findViewById<ImageView>(ViewIds.deviceIcon)
                .setImageResource(R.drawable.ic_door)
        }

    override fun isForViewType(item: AdapterItem): Boolean =
        item is BinaryDeviceItem

    override fun bindViewHolder(item: BinaryDeviceItem, holder: SwitchViewHolder) {
        super.bindViewHolder(item, holder)
        holder.itemView.findViewById<TextView>(ViewIds.deviceStatus).apply {
            // isOn true reads as open in the heat colour; false reads as closed in the on colour.
            text = getStringResource(if (item.control.isOn) R.string.sollarix_open else R.string.sollarix_closed)
            setTextColor(getColor(if (item.control.isOn) R.color.sollarix_heat_color else R.color.sollarix_on_color))
        }
    }

    /**
     * Nothing to handle, because the switch is created hidden and is never shown for these rows.
     */
    override fun onSwitchToggled(enabled: Boolean, item: BinaryDeviceItem, holder: SwitchViewHolder) {
        // Do nothing
    }
}

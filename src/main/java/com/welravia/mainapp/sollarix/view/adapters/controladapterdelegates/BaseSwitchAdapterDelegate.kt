/*
 * Base for list delegates that show a device row with a name and an on/off SwitchView. It inflates
 * the row, labels the switch, and routes each toggle to the abstract onSwitchToggled with the item
 * fetched from itemProvider at the holder's current position. Diffing compares control ids for
 * identity, and name plus on state for content. Binding writes the name and, only while the switch
 * is visible, its checked state.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.SwitchView
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Device2
import com.welravia.mainapp.sollarix.model.Dimmable
import com.welravia.mainapp.sollarix.view.adapters.EntryDelegateAdapter
import com.welravia.src.R

abstract class BaseSwitchAdapterDelegate<S : Device2, T : ControlDelegate<S>>(
    protected val itemProvider: ItemProvider<T>
) : EntryDelegateAdapter<T, SwitchViewHolder>() where S : Dimmable {

    override fun isSameItem(oldItem: T, newItem: T): Boolean =
        oldItem.control.id == newItem.control.id

    /**
     * Subclasses that show more state, such as FanSpeedDelegate with the fan value, extend this
     * check.
     */
    override fun isSameContent(oldItem: T, newItem: T): Boolean =
        oldItem.control.name == newItem.control.name &&
                oldItem.control.isOn == newItem.control.isOn

    open fun createViewHolder(parent: ViewGroup): SwitchViewHolder {
        val holder = SwitchViewHolder(
            parent.inflate2(
                R.layout.list_item_device_switch
            )
        )
        holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch)
            .setLabels(
                getStringResource(R.string.sollarix_switch_on),
                getStringResource(R.string.sollarix_switch_off)
            )

        // The listener is set once per holder, so it looks up the item at toggle time instead of
        // capturing one; a holder at NO_POSITION, not currently tied to an adapter item, ignores
        // the toggle.
        holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch)
            .onToggledListener = { enabled ->
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onSwitchToggled(enabled, itemProvider.getItem(holder.adapterPosition), holder)
            }
        }
        return holder
    }

    abstract fun onSwitchToggled(enabled: Boolean, item: T, holder: SwitchViewHolder)

    override fun bindViewHolder(item: T, holder: SwitchViewHolder) {
        holder.itemView.findViewById<TextView>(ViewIds.deviceName)
            .text = item.control.name
        val switchView = holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch)
        // Subclasses may hide the switch (BinaryDeviceDelegate sets it GONE), and then its checked
        // state is left alone.
        if (switchView.visibility == View.VISIBLE) {
            holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch)
                .isChecked = item.control.isOn
        }
    }
}

/*
 * Drives thermostat rows. It inflates the thermostat layout, hands each ThermostatItem to
 * ThermostatViewHolder for drawing and forwards taps to the TimeTriggerListener. The click
 * listener is attached once per holder, and at tap time it finds the item through the ItemProvider
 * by the holder's current position, so a reused holder reports the row it now shows.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem
import com.welravia.mainapp.sollarix.view.adapters.EntryDelegateAdapter
import com.welravia.mainapp.sollarix.view.adapters.TimeTriggerListener
import com.welravia.src.R

/**
 * Binds thermostat rows. Tapping a row passes its thermostat id to the listener through
 * onThermostatSelected.
 */
class ThermostatAdapterDelegate(private val listener: TimeTriggerListener,
                                private val itemProvider: ItemProvider<ThermostatItem>)
    : EntryDelegateAdapter<ThermostatItem, ThermostatViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = ThermostatViewHolder(
                parent.inflate2(R.layout.list_item_thermostat))
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            // Taps on a holder with no current adapter position, such as one being removed, are
            // ignored, since NO_POSITION cannot index the provider.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            listener.onThermostatSelected(itemProvider
                    .getItem(position)
                    .thermostat
                    .id)
        }
        return holder
    }

    override fun isForViewType(item: AdapterItem): Boolean {
        return item is ThermostatItem
    }

    /**
     * Content counts as equal when the thermostat ids match, whatever the other fields hold.
     */
    override fun isSameContent(oldItem: ThermostatItem, newItem: ThermostatItem): Boolean {
        return oldItem.thermostat.id == newItem.thermostat.id
    }

    /**
     * Name, mode and both temperatures must all match. For example, a change in currentTemperature
     * alone makes the old and new items compare as different.
     */
    override fun isSameItem(oldItem: ThermostatItem, newItem: ThermostatItem): Boolean {
        return oldItem.thermostat.name == newItem.thermostat.name &&
                oldItem.thermostat.mode == newItem.thermostat.mode &&
                oldItem.thermostat.currentTemperature == newItem.thermostat.currentTemperature &&
                oldItem.thermostat.targetTemperature == newItem.thermostat.targetTemperature
    }

    override fun bindItem(item: ThermostatItem, holder: ThermostatViewHolder) {
        holder.bind(item)
    }

}

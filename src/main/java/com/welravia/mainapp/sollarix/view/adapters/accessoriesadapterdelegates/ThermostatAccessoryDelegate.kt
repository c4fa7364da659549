/*
 * Binds thermostat rows made of a name, a selection checkbox and a ThermostatView, apart from the
 * dimmable accessory delegates. onCreateViewHolder hooks up the view's temperature, mode and fan
 * mode callbacks and the checkbox once per holder. Each callback finds its ThermostatItem from
 * adapterPosition through itemProvider and writes the change into the thermostat. It then calls
 * listener.onAccessoryChanged, or onAccessorySelected for the checkbox. Callbacks are ignored
 * while the holder has no adapter position.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.view.ThermostatView
import com.welravia.mainapp.sollarix.view.ThermostatView.Mode
import com.welravia.mainapp.sollarix.view.adapters.ItemDelegateAdapter
import com.welravia.mainapp.sollarix.view.adapters.ItemMarker
import com.welravia.mainapp.sollarix.view.adapters.RoutineToggleListener
import com.welravia.src.R

class ThermostatAccessoryDelegate(
    val listener: RoutineToggleListener,
    val itemProvider: ItemProvider<ThermostatItem>
) :
    ItemDelegateAdapter<ThermostatItem, AccessoryViewHolder2>() {

    override fun isForItem(item: ItemMarker): Boolean = item is ThermostatItem

    override fun isSameItem(oldItem: ThermostatItem, newItem: ThermostatItem): Boolean =
        oldItem.thermostat.id == newItem.thermostat.id

    /**
     * Identity is the thermostat id; content counts as changed when the selection or any of the
     * listed thermostat settings differs.
     */
    override fun isSameContent(oldItem: ThermostatItem, newItem: ThermostatItem): Boolean =
        oldItem.isSelected == newItem.isSelected
                && oldItem.thermostat.name == newItem.thermostat.name
                && oldItem.thermostat.mode == newItem.thermostat.mode
                && oldItem.thermostat.heatSetpoint == newItem.thermostat.heatSetpoint
                && oldItem.thermostat.coolSetpoint == newItem.thermostat.coolSetpoint
                && oldItem.thermostat.fanMode == newItem.thermostat.fanMode

    override fun bindViewHolder(item: ThermostatItem, holder: AccessoryViewHolder2) {
        holder.findCachedView<TextView>(ViewIds.tv_name).text = item.thermostat.name
        // Setting isChecked can trigger the checkbox listener below, which also sets the
        // thermostat view's visibility.
        holder.findCachedView<CheckBox>(ViewIds.cb_thermostat_selected).isChecked = item.isSelected
        holder.findCachedView<ThermostatView>(ViewIds.thermostatView).bind(item.thermostat)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AccessoryViewHolder2 =
        AccessoryViewHolder2(
            parent.inflate2(
                R.layout.list_item_thermostat_accessory
            )
        ).apply {
            findCachedView<ThermostatView>(ViewIds.thermostatView).onTemperatureChanged = temperatureChanged@{ mode, temperature ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@temperatureChanged
                // The item is fetched again on each event, so a recycled holder acts on the item
                // at its current position rather than on one captured at creation.
                val thermostat = itemProvider.getItem(adapterPosition).thermostat
                // The temperature goes to the setpoint for the reported mode: with HEAT, 21 goes
                // to heatSetpoint, and with COOL it goes to coolSetpoint. Any other mode leaves
                // both setpoints alone, but the listener is still called.
                when (mode) {
                    Mode.HEAT -> thermostat.heatSetpoint = temperature
                    Mode.COOL -> thermostat.coolSetpoint = temperature
                    else -> {}
                }
                listener.onAccessoryChanged(thermostat)
            }

            // Mode and fan mode changes follow the same pattern: store the value on the
            // thermostat, then report it.
            findCachedView<ThermostatView>(ViewIds.thermostatView).onThermostatModeChanged = modeChanged@{
                if (adapterPosition == RecyclerView.NO_POSITION) return@modeChanged
                val thermostat = itemProvider.getItem(adapterPosition).thermostat
                thermostat.mode = it
                listener.onAccessoryChanged(thermostat)
            }

            findCachedView<ThermostatView>(ViewIds.thermostatView).onFanModeChanged = fanModeChanged@{
                if (adapterPosition == RecyclerView.NO_POSITION) return@fanModeChanged
                val thermostat = itemProvider.getItem(adapterPosition).thermostat
                thermostat.fanMode = it
                listener.onAccessoryChanged(thermostat)
            }

            findCachedView<CheckBox>(ViewIds.cb_thermostat_selected).setOnCheckedChangeListener checkedChanged@{ _, isChecked ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@checkedChanged
                val item = itemProvider.getItem(adapterPosition)
                // Binding sets isChecked, which can run this listener and write the same value
                // back to the item; only a real change is reported.
                val changed = item.isSelected != isChecked
                item.isSelected = isChecked
                val thermostatView = findCachedView<ThermostatView>(ViewIds.thermostatView)
                // The thermostat controls show only while the thermostat is selected.
                thermostatView.isVisible = isChecked
                if (changed) listener.onAccessorySelected(item.thermostat, isChecked)
            }
        }
}

/*
 * Fills a thermostat row with its name, formatted temperature and current mode, and colours the
 * mode text by whether it names heating or cooling.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getColor
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.src.R

class ThermostatViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(item: ThermostatItem) {
        itemView.findViewById<TextView>(ViewIds.thermostatName)
            .text = item.thermostat.name
        itemView.findViewById<TextView>(ViewIds.temperature)
            .text = getFormattedString(R.string.sollarix_degrees, item.thermostat.temperature)

        // mode may be null, as the safe calls below allow; a null mode matches neither check and
        // gets gray.
        val mode = item.thermostat.modes.ifNotEmpty { it[item.thermostat.modeIndex] }

        itemView.findViewById<TextView>(ViewIds.thermostatMode).apply {
            text = mode
            setTextColor(
                getColor(
                    when {
                        // Matching ignores case, so "heat" or "HEATING" both pick the heat colour;
                        // a mode containing both words gets heat because it is checked first.
                        mode?.contains("Heat", true) == true ->
                            R.color.sollarix_heat_color

                        mode?.contains("Cool", true) == true ->
                            R.color.sollarix_cool_color

                        else -> R.color.gray
                    }
                )
            )
        }
    }
}

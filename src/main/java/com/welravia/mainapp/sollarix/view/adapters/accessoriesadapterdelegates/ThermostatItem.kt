package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.sollarix.model.Thermostat
import com.welravia.mainapp.sollarix.view.adapters.ItemMarker

/**
 * selected is a var so it can change without replacing the item.
 */
internal class ThermostatItem(val thermostat: Thermostat, var selected: Boolean) : ItemMarker

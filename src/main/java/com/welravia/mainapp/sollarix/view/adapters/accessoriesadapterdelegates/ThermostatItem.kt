/*
 * Pairs a thermostat with a mutable selection flag for list rows.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.sollarix.model.Thermostat
import com.welravia.mainapp.sollarix.view.adapters.ItemMarker

class ThermostatItem(val thermostat: Thermostat, var selected: Boolean) : ItemMarker {
    /**
     * isSelected reads and writes the same selected field; JvmName pins the setter's JVM name to
     * setIsSelected.
     */
    var isSelected: Boolean get() = selected; @JvmName("setIsSelected") set(value) { selected = value }
}

/*
 * Wraps a Thermostat so it can appear as an item in the list.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import com.welravia.mainapp.sollarix.model.Thermostat
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem

class ThermostatItem(val thermostat: Thermostat) : AdapterItem

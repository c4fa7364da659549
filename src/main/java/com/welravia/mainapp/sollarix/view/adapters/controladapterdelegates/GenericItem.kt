/*
 * Wraps a Fan so it can be handed around as a ControlDelegate whose control is that same fan.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import com.welravia.mainapp.sollarix.model.Fan

class GenericItem(private val device: Fan) : ControlDelegate<Fan> {
    override val control: Fan
        get() = device
}

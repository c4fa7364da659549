package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import com.welravia.mainapp.sollarix.model.Light

/**
 * Wraps a Light so it can be listed as a control entry.
 */
class LightItem(private val device: Light) : ControlDelegate<Light> {

    override val control: Light
        get() = device

}

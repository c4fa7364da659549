/*
 * Wraps an OnOffLightOutlet so it can be passed around as a ControlDelegate.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import com.welravia.mainapp.sollarix.model.OnOffLightOutlet

class OutletItem(private val device:  OnOffLightOutlet) : ControlDelegate<OnOffLightOutlet> {

    override val control: OnOffLightOutlet
        get() = device
}

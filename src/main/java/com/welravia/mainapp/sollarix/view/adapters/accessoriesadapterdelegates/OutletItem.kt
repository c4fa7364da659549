/*
 * Wraps an OnOffLightOutlet and its enabled flag as an AccessoryItem for outlet rows.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.sollarix.model.OnOffLightOutlet

internal class OutletItem(accessory: OnOffLightOutlet, enabled: Boolean) :
    AccessoryItem<OnOffLightOutlet>(accessory, enabled)

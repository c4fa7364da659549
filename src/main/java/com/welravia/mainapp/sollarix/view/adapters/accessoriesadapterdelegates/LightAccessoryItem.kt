/*
 * Accessory item typed to Light, so light rows can be recognized by type.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.sollarix.model.Light

class LightAccessoryItem(
    accessory: Light,
    enabled: Boolean
) :
    AccessoryItem<Light>(accessory, enabled)

/*
 * Accessory item typed to Fan, so fan rows can be recognized by type.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.sollarix.model.Fan

class FanAccessoryItem(
    accessory: Fan,
    enabled: Boolean
) :
    AccessoryItem<Fan>(accessory, enabled)

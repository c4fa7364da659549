/*
 * Wraps a device that is both a SollarixDevice and Dimmable, with a mutable enabled flag, as a
 * list item.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.sollarix.model.Dimmable
import com.welravia.mainapp.sollarix.model.SollarixDevice
import com.welravia.mainapp.sollarix.view.adapters.ItemMarker

sealed class AccessoryItem<S>(val accessory: S, var enabled: Boolean) : ItemMarker
        where
        S : SollarixDevice,
        S : Dimmable

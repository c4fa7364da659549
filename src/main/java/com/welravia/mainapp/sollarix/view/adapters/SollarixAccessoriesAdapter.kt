/*
 * Shows rooms and their accessories as a flat list of room headers, each followed by one row per
 * supported accessory, and each row carries whether its device id is in the selected set.
 * updateRooms builds the rows and hands them to the base list adapter. One delegate per row kind
 * draws the rows and reads them back through an item provider bound to this adapter.
 * shouldShowDivider lets a spacing decoration draw separators only between two accessory rows.
 */
package com.welravia.mainapp.sollarix.view.adapters

import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.adapters.delegateadapter.BaseListAdapter
import com.welravia.mainapp.core.view.adapters.delegateadapter.DelegatesManager
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Fan
import com.welravia.mainapp.sollarix.model.Light
import com.welravia.mainapp.sollarix.model.Lock
import com.welravia.mainapp.sollarix.model.OnOffLightOutlet
import com.welravia.mainapp.sollarix.model.RoomWithAccessories
import com.welravia.mainapp.sollarix.model.Thermostat
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.DoorLockAccessoryDelegate
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.DoorLockItem
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.FanAccessoryDelegate
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.FanAccessoryItem
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.HeaderItem
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.LightAccessoryDelegate
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.LightAccessoryItem
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.OutletAccessoryDelegate
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.OutletItem
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.SectionAccessoryDelegate
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.ThermostatAccessoryDelegate
import com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates.ThermostatItem

/**
 * The no-argument constructor is private, so every instance is built with a listener and has its
 * delegates registered.
 */
class SollarixAccessoriesAdapter private constructor() : BaseListAdapter<ItemMarker>(
    DelegatesManager()), SpacingItemDecoration.Selectable {

    constructor(listener: RoutineToggleListener) : this() {
        delegatesManager.addDelegate(
            SectionAccessoryDelegate(),
            FanAccessoryDelegate(listener, AccessoriesItemProvider()),
            LightAccessoryDelegate(listener, AccessoriesItemProvider()),
            DoorLockAccessoryDelegate(listener, AccessoriesItemProvider()),
            OutletAccessoryDelegate(listener, AccessoriesItemProvider()),
            ThermostatAccessoryDelegate(listener, AccessoriesItemProvider())
        )
    }

    /**
     * Example with [Header, Fan, Light, Header, Lock]: position 1 gives true, position 2 is false
     * because a header follows, and positions 0 and 4 are false because one is a header and the
     * other is the last row.
     */
    override fun shouldShowDivider(currentPosition: Int): Boolean {
        return currentPosition < itemCount - 1 &&
            itemAt(currentPosition) !is HeaderItem &&
            itemAt(currentPosition + 1) !is HeaderItem
    }

    fun updateRooms(roomsWithAccessories: List<RoomWithAccessories>, selectedDevices: Set<Long>) {
        // Rooms are ordered by name, and accessories keep their order within each room.
        val items = roomsWithAccessories.sortedBy { it.name }.flatMap { room ->
            sequence {
                // The header is emitted even when none of the room's accessories gets a row, so a
                // room can show as a header alone.
                yield(HeaderItem(room.id, room.name))
                yieldAll(room.accessories.mapNotNull { accessory ->
                    val selected = selectedDevices.contains(accessory.id)
                    when (accessory) {
                        is Fan -> FanAccessoryItem(accessory, selected)
                        is Light -> LightAccessoryItem(accessory, selected)
                        is Lock -> DoorLockItem(accessory, selected)
                        is OnOffLightOutlet -> OutletItem(accessory, selected)
                        is Thermostat -> ThermostatItem(accessory, selected)
                        else -> null
                    }
                })
            }
        }

        setItems(items)
    }

    private inner class AccessoriesItemProvider<T: ItemMarker> : ItemProvider<T> {
        /**
         * Reads the adapter's current list at call time; the cast is unchecked because T is
         * erased.
         */
        override fun getItem(position: Int): T {
            return itemAt(position) as T
        }
    }
}

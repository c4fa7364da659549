/*
 * Turns rooms into a control list: a section row per room, one control row per supported device
 * and, when anything was produced, a trailing item after the last room. Delegates registered in
 * the constructor render each row kind, and most of them read rows back through a provider that
 * indexes this adapter's current list. shouldShowDivider lets a spacing decoration separate
 * neighbouring device rows but not rows next to a section.
 */
package com.welravia.mainapp.sollarix.view.adapters

import com.welravia.mainapp.core.utils.SpacingItemDecoration
import com.welravia.mainapp.core.view.adapters.delegateadapter.BaseListAdapter
import com.welravia.mainapp.core.view.adapters.delegateadapter.DelegatesManager
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.DoorSensorAccessory
import com.welravia.mainapp.sollarix.model.Fan
import com.welravia.mainapp.sollarix.model.Light
import com.welravia.mainapp.sollarix.model.Lock
import com.welravia.mainapp.sollarix.model.OnOffLightOutlet
import com.welravia.mainapp.sollarix.model.Room2
import com.welravia.mainapp.sollarix.model.Thermostat
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.BinaryDeviceDelegate
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.BinaryDeviceItem
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.FanSpeedDelegate
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.GenericItem
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.LightAdapterDelegate
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.LightItem
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.LockAdapterDelegate
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.LockItem
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.NoOpControlDelegate
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.OutletAdapterDelegate
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.OutletItem
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.PoweredByAdapterDelegate
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.SectionAdapterDelegate
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.SectionItem
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.ThermostatAdapterDelegate
import com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates.ThermostatItem

/**
 * The private no-argument constructor forces callers through the listener constructor, which
 * registers the delegates.
 */
class SollarixControlAdapter private constructor() : BaseListAdapter<AdapterItem>(
    DelegatesManager()), SpacingItemDecoration.Selectable {

    constructor(listener: TimeTriggerListener) : this() {
        // The binary device delegate gets no listener, and the section and powered-by delegates
        // get neither a listener nor a provider.
        delegatesManager.addDelegate(
            SectionAdapterDelegate(),
            ThermostatAdapterDelegate(listener, ControlItemProvider()),
            BinaryDeviceDelegate(ControlItemProvider()),
            FanSpeedDelegate(listener, ControlItemProvider()),
            LightAdapterDelegate(listener, ControlItemProvider()),
            LockAdapterDelegate(listener, ControlItemProvider()),
            OutletAdapterDelegate(listener, ControlItemProvider()),
            PoweredByAdapterDelegate()
        )
    }

    override fun shouldShowDivider(currentPosition: Int): Boolean {
        // Example with [Section, Light, Lock, footer]: position 1 is true, position 2 is true
        // because the footer is not a SectionItem, and position 3 is false because it is the last
        // row.
        return currentPosition < itemCount - 1 &&
            itemAt(currentPosition) !is SectionItem &&
            itemAt(currentPosition + 1) !is SectionItem
    }

    fun updateRooms(rooms: List<Room2>) {
        // Rooms keep their input order, unlike the accessories adapter, which sorts rooms by name.
        val items = rooms.flatMap { room ->
            sequence {
                yield(SectionItem(room.id, room.name))
                // Fans map to GenericItem and door sensors to BinaryDeviceItem, and any other
                // unmatched type yields no row.
                yieldAll(room.devices.mapNotNull { device ->
                    when (device) {
                        is DoorSensorAccessory -> BinaryDeviceItem(device)
                        is Fan -> GenericItem(device)
                        is Light -> LightItem(device)
                        is Lock -> LockItem(device)
                        is OnOffLightOutlet -> OutletItem(device)
                        is Thermostat -> ThermostatItem(device)
                        else -> null
                    }
                })
            }
        }.let { items ->
            // A trailing footer item is appended only when the list has content.
            if (items.isNotEmpty()) {
                // Each room adds a section row, so items is empty only when rooms is empty; a
                // single room with no supported devices still gets the footer.
                items + NoOpControlDelegate()
            } else items
        }

        setItems(items)
    }

    private inner class ControlItemProvider<T: AdapterItem> : ItemProvider<T> {
        /**
         * Returns whatever row sits at position in the current list, cast unchecked to the
         * caller's T.
         */
        override fun getItem(position: Int): T {
            return itemAt(position) as T
        }
    }
}

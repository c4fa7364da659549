/*
 * Backs an accessory picker in which the user ticks devices grouped by room and then confirms. On
 * first attach it observes the repository's rooms with their accessories, leaving out the ids
 * passed to the constructor, and applies `first()` to that source before observing. The room list
 * and the set of ticked ids are shared state. Every selection or edit republishes copies of the
 * rooms together with the ticked ids. Save sends the chosen devices in a local broadcast, then
 * closes the screen.
 */
package com.welravia.mainapp.sollarix.presenter

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.first
import com.welravia.mainapp.core.utils.applicationContext
import com.welravia.mainapp.core.utils.ifNotEmpty
import com.welravia.mainapp.sollarix.model.SollarixDevice
import com.welravia.mainapp.sollarix.model.SollarixRepository
import com.welravia.mainapp.sollarix.model.RoomWithAccessories
import com.welravia.mainapp.sollarix.view.AccessoriesView
import com.welravia.mainapp.sollarix.view.adapters.RoutineToggleListener

/**
 * `excludedDevices` is converted to a set and passed to the repository query, so those devices are
 * not offered in the picker.
 */
class SollarixAccessoriesPresenter(private val excludedDevices: LongArray)
    : BasePresenter<AccessoriesView>(), RoutineToggleListener {

    /**
     * Latest rooms from the repository, replaced wholesale on each emission; `onAccessoryChanged`
     * edits the inner accessory lists in place, so they must be mutable.
     */
    private var accessories: List<RoomWithAccessories> = listOf()
    /**
     * Ids of ticked accessories; being a set, ticking the same device twice stores it once.
     */
    private val selectedIds = LinkedHashSet<Long>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        SollarixRepository.getRoomsWithAccessories(excludedDevices.toSet())
            .first() // Pick first item
            .observe(this, Observer {
                accessories = it
                publishAccessories()
            })
    }

    private fun publishAccessories() {
        // Return a copy
        val accessoriesCopy = accessories.map { it.copy() }
        viewState.showAccessories(accessoriesCopy, selectedIds)
    }

    override fun onAccessorySelected(accessory: SollarixDevice, isSelected: Boolean) {
        if (isSelected) {
            selectedIds.add(accessory.id)
        } else {
            selectedIds.remove(accessory.id)
        }

        publishAccessories()
    }

    override fun onAccessoryChanged(accessory: SollarixDevice) {
        // todo figure out how to do this better
        for (room in accessories) {
            // Matching is by id, and every room is scanned, so a device listed in two rooms is
            // replaced in both.
            val index = room.accessories.indexOfFirst { it.id == accessory.id }
            if (index != -1) {
                // Removing and re-inserting at the same index keeps the list order, e.g. an edited
                // device at position 2 stays at position 2.
                room.accessories.removeAt(index)
                room.accessories.add(index, accessory)
            }
        }
        publishAccessories()
    }

    fun onSaveClicked() {
        // With nothing ticked the screen closes without sending any broadcast.
        if (selectedIds.isEmpty())
            viewState.goBack()
        else {
            // The broadcast follows room and list order, not the order in which devices were
            // ticked; ticked ids that no longer appear in any room are dropped by the filter.
            val accessoriesFlat = accessories.flatMap { it.accessories }
            accessoriesFlat.filter { it.id in selectedIds }.ifNotEmpty {
                val i = Intent("com.welravia.src.sollarix_accessories_picked")
                i.putParcelableArrayListExtra("key_selected_accessories", ArrayList(it))
                // The broadcast is sent before `goBack()` so it goes out while the presenter is
                // still active.
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(i)
            }

            viewState.goBack()
        }
    }
}

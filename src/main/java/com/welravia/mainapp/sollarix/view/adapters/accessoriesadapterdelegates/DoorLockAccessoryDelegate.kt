/*
 * Supplies BaseAccessoryDelegate with what lock accessories need: the door icon, a two-entry
 * lock/unlock selector, and the mapping between the selector index and the lock's isLocked flag.
 * Each selector change is reported to the routine listener.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Lock
import com.welravia.mainapp.sollarix.view.adapters.ItemMarker
import com.welravia.mainapp.sollarix.view.adapters.RoutineToggleListener
import com.welravia.src.R

internal class DoorLockAccessoryDelegate(
    listener: RoutineToggleListener,
    itemProvider: ItemProvider<DoorLockItem>
) : BaseAccessoryDelegate<Lock, DoorLockItem>(
    listener,
    itemProvider
) {

    override fun getIconResId(): Int
        = R.drawable.ic_door

    /**
     * Entry order matters: index 0 is lock and index 1 is unlock, which is what onSelectorChanged
     * and getSelectedIndex assume.
     */
    override fun getEntries(): Array<CharSequence> = arrayOf(
        getStringResource(R.string.sollarix_scene_action_lock),
        getStringResource(R.string.sollarix_scene_action_unlock)
    )

    override fun isForViewType(item: ItemMarker): Boolean =
        item is DoorLockItem

    override fun onSelectorChanged(item: DoorLockItem, holder: AccessoryViewHolder, position: Int) {
        // Any position other than 0, e.g. 1, sets isLocked to false.
        item.accessory.isLocked = position == 0
        listener.onAccessoryChanged(item.accessory)
    }

    /**
     * Inverse of onSelectorChanged: locked maps back to entry 0 and unlocked to entry 1.
     */
    override fun getSelectedIndex(item: DoorLockItem): Int {
        return if (item.accessory.isLocked) {
            0
        } else {
            1
        }
    }
}

/*
 * Shows fans in the seek bar row. It claims only FanAccessoryItem entries and gives them the fan
 * icon, keeping the inherited rule that the seek bar appears whenever the fan is enabled and on.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import androidx.annotation.DrawableRes
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Fan
import com.welravia.mainapp.sollarix.view.adapters.ItemMarker
import com.welravia.mainapp.sollarix.view.adapters.RoutineToggleListener
import com.welravia.src.R

class FanAccessoryDelegate(listener: RoutineToggleListener, itemProvider: ItemProvider<FanAccessoryItem>) :
    SeekBarAccessoryDelegate<Fan, FanAccessoryItem>(listener, itemProvider) {
    override fun isForItem(item: ItemMarker): Boolean = item is FanAccessoryItem

    @DrawableRes
    override fun getIconResId(): Int = R.drawable.ic_fan
}

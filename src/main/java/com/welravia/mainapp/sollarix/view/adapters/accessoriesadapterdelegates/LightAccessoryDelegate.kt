/*
 * Shows lights in the seek bar row with the light icon, and it claims only LightAccessoryItem
 * entries.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import androidx.annotation.DrawableRes
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Light
import com.welravia.mainapp.sollarix.view.adapters.ItemMarker
import com.welravia.mainapp.sollarix.view.adapters.RoutineToggleListener
import com.welravia.src.R

class LightAccessoryDelegate(
    listener: RoutineToggleListener,
    itemProvider: ItemProvider<LightAccessoryItem>
) :
    SeekBarAccessoryDelegate<Light, LightAccessoryItem>(listener, itemProvider) {

    override fun isForItem(item: ItemMarker): Boolean = item is LightAccessoryItem

    /**
     * Only ADJUSTABLE lights get a seek bar. Other types show just the checkbox and the off/on
     * selector, even while enabled and on.
     */
    override fun isSeekBarVisible(item: LightAccessoryItem): Boolean =
        item.accessory.type == Light.Type.ADJUSTABLE

    @DrawableRes
    override fun getIconResId(): Int = R.drawable.ic_light
}

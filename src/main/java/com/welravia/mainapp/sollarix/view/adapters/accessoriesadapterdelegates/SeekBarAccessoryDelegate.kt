/*
 * Adds a percentage seek bar to the accessory row. The seek bar group is worked out again after
 * every bind, enable change, selector change and finished drag. It shows only when the subclass
 * allows it and the item is both enabled and on. Dragging updates the percent label as it goes,
 * but the device is written and the listener called only once the touch ends.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.view.SelectorView
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Dimmable
import com.welravia.mainapp.sollarix.model.SollarixDevice
import com.welravia.mainapp.sollarix.view.adapters.RoutineToggleListener
import com.welravia.src.R

abstract class SeekBarAccessoryDelegate<S, T : AccessoryItem<S>>(
    listener: RoutineToggleListener,
    itemProvider: ItemProvider<T>
) :
    BaseAccessoryDelegate<S, T>(listener, itemProvider)
        where
        S : SollarixDevice,
        S : Dimmable {


    override fun bindViewHolder(item: T, holder: AccessoryViewHolder) {
        super.bindViewHolder(item, holder)
        updateSeekBar(item, holder)
    }

    override fun onEnabledChanged(item: T, holder: AccessoryViewHolder, enabled: Boolean) {
        // Calling super first updates item.enabled, which updateSeekBar then reads.
        super.onEnabledChanged(item, holder, enabled)
        updateSeekBar(item, holder)
    }

    private fun updateSeekBar(item: T, holder: AccessoryViewHolder) {

        // Example: an enabled light that is on but not adjustable gets false from
        // isSeekBarVisible, so the group is hidden.
        holder.findView<Group>(ViewIds.seekBarGroup).isVisible = isSeekBarVisible(item)
                && item.enabled
                && item.accessory.isOn

        // Progress and label are written only while the group shows; while it is hidden they keep
        // their previous values.
        if (holder.findView<Group>(ViewIds.seekBarGroup).isVisible) {
            holder.findView<SeekBar>(ViewIds.seek_bar).progress = item.accessory.percent
            holder.findView<TextView>(ViewIds.tv_progress)
                .text = getFormattedString(R.string.sollarix_percents, item.accessory.percent)
        }
    }

    override fun onSelectorChanged(item: T, holder: AccessoryViewHolder, index: Int) {
        // super sets isOn first, so switching to off (index 0) hides the seek bar right away.
        super.onSelectorChanged(item, holder, index)
        updateSeekBar(item, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AccessoryViewHolder {
        return super.onCreateViewHolder(parent).apply {
            findView<SeekBar>(ViewIds.seek_bar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // Runs for user drags and for progress set in code, so the label follows both.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    findView<TextView>(ViewIds.tv_progress)
                        .text = getFormattedString(R.string.sollarix_percents, progress)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Changes that arrive after the holder has lost its position are dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    val item = this@SeekBarAccessoryDelegate.itemProvider.getItem(adapterPosition)
                    onSeekBarChanged(item, this@apply, seekBar.progress)
                    // The selector is synced again from the item, since onSeekBarChanged is open
                    // and an override may change isOn.
                    findView<SelectorView>(ViewIds.accessorySelector)
                        .setSelectedIndex(getSelectedIndex(item))
                    updateSeekBar(item, this@apply)
                }
            })
        }
    }


    open fun isSeekBarVisible(item: T): Boolean = true

    // Stores the new percent in the device before the listener is told, as onSelectorChanged does
    // for isOn.
    open fun onSeekBarChanged(item: T, holder: AccessoryViewHolder, progress: Int) {
        item.accessory.percent = progress
        listener.onAccessoryChanged(item.accessory)
    }
}

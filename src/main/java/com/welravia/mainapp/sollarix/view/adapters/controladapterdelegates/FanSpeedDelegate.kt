/*
 * Shows a fan row with the on/off switch from BaseSwitchAdapterDelegate and a percentage slider
 * that is visible only while the fan is on. Switch toggles and finished slider drags both write to
 * the fan object from itemProvider, rebind the slider part of the row, and then report the fan to
 * the TimeTriggerListener. Content diffing also compares the fan's value, so a changed value
 * causes a rebind.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.view.SwitchView
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Fan
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem
import com.welravia.mainapp.sollarix.view.adapters.TimeTriggerListener
import com.welravia.src.R

internal class FanSpeedDelegate(
    val listener: TimeTriggerListener,
    itemProvider: ItemProvider<GenericItem>
) : BaseSwitchAdapterDelegate<Fan, GenericItem>(
    itemProvider
) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(parent)

    override fun createViewHolder(parent: ViewGroup): SwitchViewHolder =
        super.createViewHolder(parent).also { holder ->
            holder.itemView.findViewById<ImageView>(ViewIds.deviceIcon)
                .setImageResource(R.drawable.ic_fan)
            holder.itemView.findViewById<SeekBar>(ViewIds.seekBar).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                // Only the percentage label follows the drag; the fan itself is changed when the
                // touch ends.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    holder.itemView.findViewById<TextView>(ViewIds.seekBarValue).text =
                        getFormattedString(R.string.sollarix_percents, progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Skips drags that end after the holder lost its adapter position.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                    val item = itemProvider.getItem(holder.adapterPosition)
                    // Stores the final progress on the fan, e.g. releasing at 40 sets percent to
                    // 40, then redraws the slider and notifies the listener.
                    item.control.percent = seekBar.progress
                    this@FanSpeedDelegate.bindSeekBar(holder, item.control)
                    listener.onDeviceStateChanged(item.control)
                }

            })
        }

    override fun isForViewType(item: AdapterItem): Boolean =
        item is GenericItem

    /**
     * Adds the fan's value to the base name and on-state check.
     */
    override fun isSameContent(oldItem: GenericItem, newItem: GenericItem): Boolean =
        super.isSameContent(oldItem, newItem) &&
                oldItem.control.value == newItem.control.value

    override fun bindViewHolder(item: GenericItem, holder: SwitchViewHolder) {
        super.bindViewHolder(item, holder)
        bindSeekBar(holder, item.control)
    }

    /**
     * Visibility comes from isOn: on shows the slider group with the slider and label set to
     * percent; off hides the group.
     */
    private fun bindSeekBar(holder: SwitchViewHolder, device: Fan) {
        val sliderVisibility = if (device.isOn) View.VISIBLE else View.GONE
        holder.itemView.findViewById<Group>(ViewIds.seekBarGroup).visibility = sliderVisibility
        if(holder.itemView.findViewById<Group>(ViewIds.seekBarGroup).visibility == View.VISIBLE){
            holder.itemView.findViewById<SeekBar>(ViewIds.seekBar)
                .progress = device.percent
            holder.itemView.findViewById<TextView>(ViewIds.seekBarValue).text =
                getFormattedString(R.string.sollarix_percents, device.percent)
        } else if(holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch).isChecked){
            holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch)
                .isChecked = device.isOn
        }
    }

    /**
     * Order matters: isOn is stored before bindSeekBar so the slider shows or hides for the new
     * state, and the listener is told last.
     */
    override fun onSwitchToggled(enabled: Boolean, item: GenericItem, holder: SwitchViewHolder) {
        item.control.isOn = enabled
        bindSeekBar(holder, item.control)
        listener.onDeviceStateChanged(item.control)
    }
}

/*
 * Drives light rows in a list. On top of the shared switch row from BaseSwitchAdapterDelegate, it
 * adds a light icon, a brightness seek bar and a percentage label. Binding, switch toggles and the
 * end of a seek-bar drag each call updateLightView with the row's Light, so the seek bar group's
 * visibility follows the light's type and on state after each of them. Toggles and finished drags
 * first write the new value into the Light, then report it to the TimeTriggerListener.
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
import com.welravia.mainapp.core.utils.getDrawableOrNull
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.view.SwitchView
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Light
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem
import com.welravia.mainapp.sollarix.view.adapters.TimeTriggerListener
import com.welravia.src.R

class LightAdapterDelegate(val listener: TimeTriggerListener,
                           itemProvider: ItemProvider<LightItem>)
    : BaseSwitchAdapterDelegate<Light, LightItem>(itemProvider) {

    override fun isForViewType(item: AdapterItem): Boolean {
        return item is LightItem
    }

    /**
     * Adds type and percent to the base comparison, so a change to either makes the old and new
     * items compare as different.
     */
    override fun isSameItem(oldItem: LightItem, newItem: LightItem): Boolean {
        return super.isSameItem(oldItem, newItem) &&
                oldItem.control.type == newItem.control.type &&
                oldItem.control.percent == newItem.control.percent
    }

    override fun bindItem(item: LightItem, holder: SwitchViewHolder) {
        super.bindItem(item, holder)
        updateLightView(holder, item.control)
    }

    /**
     * The state is stored before redrawing because updateLightView reads isOn; for example,
     * switching on a non-SIMPLE light makes the seek bar group appear.
     */
    override fun onSwitchToggled(checked: Boolean, item: LightItem, holder: SwitchViewHolder) {
        item.control.isOn = checked
        updateLightView(holder, item.control)
        listener.onDeviceStateChanged(item.control)
    }

    private fun updateLightView(holder: SwitchViewHolder, light: Light) {
        val seekbar = holder.itemView.findViewById<Group>(ViewIds.seekBarGroup)
        // Only lights that are on and not of type SIMPLE get the seek bar, so a SIMPLE light never
        // shows it.
        val isSeekbarVisible = light.type != Light.Type.SIMPLE && light.isOn
        seekbar.visibility = if (isSeekbarVisible) View.VISIBLE else View.GONE
        // Progress and label are written only while the group is shown, which leaves a hidden seek
        // bar holding its last value.
        if (seekbar.visibility == View.VISIBLE) {
            holder.itemView.findViewById<SeekBar>(ViewIds.seekBar).progress = light.percent
            holder.itemView.findViewById<TextView>(ViewIds.seekBarValue).text =
                    getFormattedString(R.string.sollarix_percents, light.percent)
        } else {
            // A checked switch follows the light's on state
            if (holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch).isChecked) {
                holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch).isChecked = light.isOn
            }
        }
    }

    /**
     * The icon, seek bar drawable and listener are set once per holder. The listener looks its
     * item up by position when a drag ends instead of capturing one, because a holder is rebound
     * to other rows.
     */
    override fun createViewHolder(parent: ViewGroup): SwitchViewHolder {
        val holder = super.createViewHolder(parent)
        holder.itemView.findViewById<ImageView>(ViewIds.deviceIcon).setImageResource(R.drawable.ic_light)
        holder.itemView.findViewById<SeekBar>(ViewIds.seekBar).progressDrawable =
                getDrawableOrNull(R.drawable.sollarix_seekbar_bright)
        holder.itemView.findViewById<SeekBar>(ViewIds.seekBar)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // While dragging, only the label follows the thumb; the Light and the listener
                    // are untouched until the drag ends.
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        holder.itemView.findViewById<TextView>(ViewIds.seekBarValue)
                                .text = getFormattedString(R.string.sollarix_percents, progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    // Commits the drag. It looks up the item at the holder's current position,
                    // copies the seek bar progress into percent, redraws the row and reports the
                    // light.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        // A holder that is no longer bound to a position returns here, since
                        // NO_POSITION cannot be used to fetch an item.
                        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
                        val item = itemProvider.getItem(holder.adapterPosition)
                        item.control.percent = seekBar.progress
                        updateLightView(holder, item.control)
                        listener.onDeviceStateChanged(item.control)
                    }
                })
        return holder
    }

    /**
     * Goes through createViewHolder so the light-specific setup above is applied to every new
     * holder.
     */
    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(group)
    }

}

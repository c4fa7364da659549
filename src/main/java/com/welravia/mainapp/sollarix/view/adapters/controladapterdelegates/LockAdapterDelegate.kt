/*
 * Drives lock rows on top of the shared switch row. For each holder, it sets open and locked lock
 * icons on the switch, sets a door icon and makes the status text visible. Binding and switch
 * toggles both write the status label from the Lock's isLocked value. A toggle first stores the
 * checked state in isOn, then reports the lock to the TimeTriggerListener.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getDrawableOrNull
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.view.SwitchView
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Lock
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem
import com.welravia.mainapp.sollarix.view.adapters.TimeTriggerListener
import com.welravia.src.R

class LockAdapterDelegate(private val listener: TimeTriggerListener,
                          itemProvider: ItemProvider<LockItem>)
    : BaseSwitchAdapterDelegate<Lock, LockItem>(itemProvider) {

    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(group)
    }

    override fun isForViewType(item: AdapterItem): Boolean {
        return item is LockItem
    }

    /**
     * The label is redrawn from isLocked, not from the checked value just stored in isOn.
     */
    override fun onSwitchToggled(checked: Boolean, item: LockItem, holder: SwitchViewHolder) {
        item.control.isOn = checked
        updateLockStatus(item.control.isLocked, holder)
        listener.onDeviceStateChanged(item.control)
    }

    /**
     * Chooses the locked or unlocked string resource from the flag and writes it into the status
     * TextView.
     */
    private fun updateLockStatus(isLocked: Boolean, holder: SwitchViewHolder) {
        val text = getStringResource(if (isLocked) R.string.sollarix_locked else R.string.sollarix_unlocked)
        holder.itemView.findViewById<TextView>(ViewIds.deviceStatus).text = text
    }

    override fun bindItem(item: LockItem, holder: SwitchViewHolder) {
        super.bindItem(item, holder)
        updateLockStatus(item.control.isLocked, holder)
    }

    /**
     * The status view is made visible once here, so bindItem only has to set its text.
     */
    override fun createViewHolder(parent: ViewGroup): SwitchViewHolder {
        val holder = super.createViewHolder(parent)
        holder.itemView.findViewById<SwitchView>(ViewIds.deviceSwitch)
                .setIcons(getDrawableOrNull(R.drawable.ic_open_lock), getDrawableOrNull(R.drawable.ic_locked_lock))
        holder.itemView.findViewById<ImageView>(ViewIds.deviceIcon).setImageResource(R.drawable.ic_door)
        holder.itemView.findViewById<TextView>(ViewIds.deviceStatus).visibility = View.VISIBLE
        return holder
    }
}

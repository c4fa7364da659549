/*
 * Drives outlet rows, using the shared switch row with an outlet icon and nothing else. A toggle
 * stores the checked state in the OnOffLightOutlet's isOn and reports the outlet to the
 * TimeTriggerListener. It does not redraw anything itself.
 */
package com.welravia.mainapp.sollarix.view.adapters.controladapterdelegates

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.OnOffLightOutlet
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem
import com.welravia.mainapp.sollarix.view.adapters.TimeTriggerListener
import com.welravia.src.R

class OutletAdapterDelegate(private val listener: TimeTriggerListener,
                            itemProvider: ItemProvider<OutletItem>)
    : BaseSwitchAdapterDelegate<OnOffLightOutlet, OutletItem>(itemProvider) {

    override fun isForViewType(item: AdapterItem): Boolean {
        return item is OutletItem
    }

    /**
     * The model is updated before the listener call, so the listener receives the outlet with its
     * new state.
     */
    override fun onSwitchToggled(checked: Boolean, item: OutletItem, holder: SwitchViewHolder) {
        item.control.isOn = checked
        listener.onDeviceStateChanged(item.control)
    }

    override fun onCreateViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        return createViewHolder(group)
    }

    /**
     * Only the icon differs from the base switch row, and it is set once per holder.
     */
    override fun createViewHolder(parent: ViewGroup): SwitchViewHolder {
        val holder = super.createViewHolder(parent)
        holder.itemView.findViewById<ImageView>(ViewIds.deviceIcon).setImageResource(R.drawable.ic_outlet)
        return holder
    }
}

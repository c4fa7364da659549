/*
 * Shows each AccessSwitchItem as a row with a name, an icon and a switch, and reports switch
 * changes to the AccessoryActionListener. bindItem copies the item into the cached views.
 * onCreateViewHolder attaches one toggle listener per holder. At toggle time that listener looks
 * up the current item through itemProvider by adapter position, so a recycled holder reports the
 * option it currently shows.
 */
package com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.getDrawableOrNull
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.SwitchView
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.AccessOption
import com.welravia.mainapp.sollarix.view.adapters.AccessoryActionListener
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem2
import com.welravia.mainapp.sollarix.view.adapters.SceneDelegateAdapter
import com.welravia.src.R

class BaseAccessLocationSwitchAdapterDelegate(
    private val listener: AccessoryActionListener,
    private val itemProvider: ItemProvider<AccessSwitchItem>
) : SceneDelegateAdapter<AccessSwitchItem, AccessLocationViewHolder>() {

    /**
     * The name and the granted flag together form the identity, so an option whose switch flips
     * counts as a different item, not as a content change. isSameContent returns true for every
     * pair.
     */
    override fun isSameItem(oldItem: AccessSwitchItem, newItem: AccessSwitchItem): Boolean {
        return oldItem.accessOption.name == newItem.accessOption.name
                && oldItem.isAccessGranted == newItem.isAccessGranted
    }

    override fun isForViewType(item: AdapterItem2): Boolean {
        return item is AccessSwitchItem
    }

    override fun isSameContent(oldItem: AccessSwitchItem, newItem: AccessSwitchItem): Boolean {
        return true
    }

    override fun bindItem(item: AccessSwitchItem, holder: AccessLocationViewHolder) {
        (holder.findCachedView(R.id.nameTextView) as TextView).text = item.accessOption.name
        (holder.findCachedView(R.id.switchView) as SwitchView).isChecked = item.isAccessGranted
        (holder.findCachedView(R.id.iconImageView) as ImageView).setImageDrawable(getDrawableOrNull(item.iconRes))
    }

    override fun onCreateViewHolder(parent: ViewGroup): AccessLocationViewHolder {
        val holder = AccessLocationViewHolder(
            parent.inflate2(R.layout.list_item_guest_access_location_switch)
        )
        (holder.findCachedView(R.id.switchView) as SwitchView).setOnToggledListener { isChecked ->
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnToggledListener
            // The guard above skips toggles while the holder has no adapter position, as after
            // removal, so getItem is not called with NO_POSITION.
            val accessSwitchItem = itemProvider.getItem(holder.adapterPosition)
            onAccessOptionChanged(accessSwitchItem.accessOption, isChecked)
        }

        return holder
    }

    fun onAccessOptionChanged(accessOption: AccessOption, isChecked: Boolean) {
        listener.onAccessOptionToggled(accessOption, isChecked)
    }
}

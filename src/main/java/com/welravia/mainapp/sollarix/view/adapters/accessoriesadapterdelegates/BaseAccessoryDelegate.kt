/*
 * Binds dimmable devices to a shared row layout with an icon, name, checkbox and off/on selector,
 * and turns user input back into item changes and listener calls. onCreateViewHolder wires the
 * checkbox and selector once per holder. Each callback finds its item from the holder's
 * adapterPosition through itemProvider, so the provider must hold the list the adapter shows.
 * bindViewHolder pushes item state into the views, while onEnabledChanged and onSelectorChanged
 * write user changes into the item and report them to listener. Subclasses supply the icon and may
 * replace the entries and the index mapping.
 */
package com.welravia.mainapp.sollarix.view.adapters.accessoriesadapterdelegates

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.SelectorView
import com.welravia.mainapp.core.view.adapters.delegateadapter.ItemProvider
import com.welravia.mainapp.sollarix.model.Dimmable
import com.welravia.mainapp.sollarix.model.SollarixDevice
import com.welravia.mainapp.sollarix.view.adapters.ItemDelegateAdapter
import com.welravia.mainapp.sollarix.view.adapters.RoutineToggleListener
import com.welravia.src.R

abstract class BaseAccessoryDelegate<S, T : AccessoryItem<S>>(
    protected val listener: RoutineToggleListener,
    protected val itemProvider: ItemProvider<T>
) :
    ItemDelegateAdapter<T, AccessoryViewHolder>()
        where
        S : SollarixDevice,
        S : Dimmable {

    override fun onCreateViewHolder(parent: ViewGroup): AccessoryViewHolder {
        return AccessoryViewHolder(
            parent.inflate2(
                R.layout.list_item_base_sollarix_accessory
            )
        ).apply {
            // The icon depends only on the delegate, not the item, so it is set once when the
            // holder is created rather than on every bind.
            findView<ImageView>(ViewIds.iv_icon).setImageResource(getIconResId())

            // Shows the selector only while the box is checked, then passes the change on;
            // callbacks for a holder with no adapter position are dropped.
            val eventCheckListener = { _: Any?, isChecked: Boolean ->
                val globalProgress = findView<SelectorView>(
                    ViewIds.accessorySelector
                )
                globalProgress.isVisible = isChecked
                if (adapterPosition != RecyclerView.NO_POSITION) onEnabledChanged(itemProvider.getItem(adapterPosition), this, isChecked)
            }

            // The checkbox listener forwards to eventCheckListener; because bindViewHolder sets
            // isChecked, a bind that flips the box also runs this path.
            findView<CheckBox>(ViewIds.cb_selected).setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener(
                fun(buttonView: CompoundButton, isChecked: Boolean) {
                    eventCheckListener(buttonView,isChecked)
                    return
                }))

            // Reports the picked index for the item at the holder's current position; with the
            // default entries, 0 means off and 1 means on.
            findView<SelectorView>(ViewIds.accessorySelector).onItemSelectedListener =
                { if (adapterPosition != RecyclerView.NO_POSITION) onSelectorChanged(itemProvider.getItem(adapterPosition), this@apply, it) }
        }
    }

    open fun onEnabledChanged(item: T, holder: AccessoryViewHolder, enabled: Boolean) {
        // Binding sets isChecked to the item's own value; only a real change is reported.
        val changed = item.enabled != enabled
        item.enabled = enabled
        if (changed) listener.onAccessorySelected(item.accessory, enabled)
    }

    // Selector index 1 stands for "on", 0 for "off"
    open fun onSelectorChanged(item: T, holder: AccessoryViewHolder, index: Int) {
        // Example: picking entry 1 sets isOn to true, and any other index, including 0, sets it to
        // false; the listener is told after the device is updated.
        item.accessory.isOn = index == 1
        listener.onAccessoryChanged(item.accessory)
    }


    // Items are matched by accessory id alone, so a renamed device with the same id still counts
    // as the same item.
    override fun isSameItem(oldItem: T, newItem: T): Boolean =
        oldItem.accessory.id == newItem.accessory.id

    // Content counts as equal when the enabled flag and the accessory's name and value all match;
    // other device fields take no part.
    override fun isSameContent(oldItem: T, newItem: T): Boolean =
        oldItem.enabled == newItem.enabled &&
                oldItem.accessory.name == newItem.accessory.name &&
                oldItem.accessory.value == newItem.accessory.value

    @CallSuper
    override fun bindViewHolder(item: T, holder: AccessoryViewHolder) {

        holder.findView<TextView>(ViewIds.tv_name).text = item.accessory.name
        // Setting isChecked fires the checkbox listener when the value changes, which reaches
        // onEnabledChanged; the change check there keeps a bind from being reported as a user
        // choice.
        holder.findView<CheckBox>(ViewIds.cb_selected).isChecked = item.enabled
        holder.findView<SelectorView>(ViewIds.accessorySelector).run {
            // Selector visibility follows enabled here, as the checkbox listener does for user
            // changes.
            isVisible = item.enabled
            setSelectedIndex(getSelectedIndex(item))
            setEntries(this@BaseAccessoryDelegate.getEntries())
        }
    }

    // Maps device state to a selector index in the same order as getEntries: off is 0, on is 1.
    open fun getSelectedIndex(item: T): Int = if (item.accessory.isOn) 1 else 0

    @DrawableRes
    abstract fun getIconResId(): Int


    // Entry order must match getSelectedIndex and onSelectorChanged: index 0 is off, index 1 is
    // on.
    open fun getEntries(): Array<CharSequence> = arrayOf(
        getStringResource(R.string.sollarix_scene_action_off),
        getStringResource(R.string.sollarix_scene_action_on)
    )

}

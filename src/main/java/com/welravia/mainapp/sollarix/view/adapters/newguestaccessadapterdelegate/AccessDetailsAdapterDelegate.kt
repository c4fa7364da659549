/*
 * Shows one guest-access details row in a delegate-based list. onCreateViewHolder inflates the row
 * and wires its clickable rows, two switches and days-of-week view to the AccessoryActionListener
 * once per holder. bindItem passes each item to AccessDetailsViewHolder.bind. User input leaves
 * only through listener calls. Each switch also hides or shows its dependent group at once, using
 * the same rule bind applies.
 */
package com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.SwitchView
import com.welravia.mainapp.sollarix.view.DaysOfWeekView
import com.welravia.mainapp.sollarix.view.adapters.AccessoryActionListener
import com.welravia.mainapp.sollarix.view.adapters.AdapterItem2
import com.welravia.mainapp.sollarix.view.adapters.SceneDelegateAdapter
import com.welravia.src.R

class AccessDetailsAdapterDelegate(val listener: AccessoryActionListener) :
    SceneDelegateAdapter<AccessDetailsItem, AccessDetailsViewHolder>() {

    /**
     * Returns false for every pair, so no old and new details item is ever reported as the same
     * item.
     */
    override fun isSameItem(oldItem: AccessDetailsItem, newItem: AccessDetailsItem): Boolean {
        return false
    }

    override fun isForViewType(item: AdapterItem2): Boolean {
        return item is AccessDetailsItem
    }

    override fun isSameContent(oldItem: AccessDetailsItem, newItem: AccessDetailsItem): Boolean {
        return true
    }

    override fun bindItem(item: AccessDetailsItem, holder: AccessDetailsViewHolder) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AccessDetailsViewHolder {
        // Listeners are attached here and not in bind because none of them reads the bound item.
        // Each one only forwards to listener, so wiring them once per holder serves every rebind.
        val holder = AccessDetailsViewHolder(
            parent.inflate2(R.layout.list_item_guest_access_details)
        )

        (holder.findCachedView(R.id.accessStartLinearLayout) as LinearLayout).setOnClickListener(::onAccessStartClick)
        (holder.findCachedView(R.id.accessDaysLinearLayout) as LinearLayout).setOnClickListener(::onAccessDaysClick)
        (holder.findCachedView(R.id.accessAllDatesTimesSwitchView) as SwitchView).apply {
            setOnToggledListener { isOn ->
                listener.onAllDayChanged(isOn)
                // All-day on hides the time group and off shows it again. bind applies the same
                // rule when the row is rebound.
                if (isOn) (holder.findCachedView(R.id.accessTimeGroup) as Group).hide()
                else (holder.findCachedView(R.id.accessTimeGroup) as Group).show()
            }
        }
        (holder.findCachedView(R.id.accessEndLinearLayout) as LinearLayout).setOnClickListener(::onAccessEndClick)
        (holder.findCachedView(R.id.accessLocationLinearLayout) as LinearLayout).setOnClickListener(::onAccessLocationClick)
        (holder.findCachedView(R.id.accessForeverSwitchView) as SwitchView).apply {
            setOnToggledListener {
                listener.onEveryDayChanged(it)
                // Every-day on hides the day-selection group and off shows it, matching bind.
                if (it) (holder.findCachedView(R.id.accessDaysGroup) as Group).hide()
                else (holder.findCachedView(R.id.accessDaysGroup) as Group).show()
            }
        }
        (holder.findCachedView(R.id.daysOfWeekView) as DaysOfWeekView).onDaysSelectionChanged = listener::onAccessDaysChanged

        return holder
    }

    private fun onAccessStartClick(view: View) {
        listener.onStartDateClicked()
    }

    /**
     * The days row reports onStartTimeClicked, and the location row below reports
     * onEndTimeClicked.
     */
    private fun onAccessDaysClick(view: View) {
        listener.onStartTimeClicked()
    }

    private fun onAccessEndClick(view: View) {

        listener.onEndDateClicked()
    }

    private fun onAccessLocationClick(view: View) {
        listener.onEndTimeClicked()
    }
}

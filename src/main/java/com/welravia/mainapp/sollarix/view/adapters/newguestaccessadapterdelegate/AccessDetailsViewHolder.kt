/*
 * Fills one guest-access details row from an AccessDetailsItem and finds each child view through a
 * per-holder cache. bind sets both switches from the item and then derives the visibility of the
 * time and day groups from them. It also writes the start and end dates and times, formatted in
 * the UTC zone, and the selected days of week. The adapter delegate uses the same findCachedView
 * to attach its listeners, so both share one cache.
 */
package com.welravia.mainapp.sollarix.view.adapters.newguestaccessadapterdelegate

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.calendar.utils.CalendarUtils
import com.welravia.mainapp.core.utils.formatDateRangeCompact
import com.welravia.mainapp.core.utils.formatTimeOnly
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.core.view.SwitchView
import com.welravia.mainapp.sollarix.view.DaysOfWeekView
import com.welravia.src.R

class AccessDetailsViewHolder(
    view: View
) : BaseViewHolder(view) {
    /**
     * Maps a view id to the child view found for it. Entries are added only after a successful
     * lookup and are never removed.
     */
    val viewCache = mutableMapOf<Int, View>()

    // Looks a view up in the container once and keeps it for later calls.
    @Suppress("CONFLICTING_OVERLOADS")
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: containerView?.findViewById<View>(id)?.also {
            // A null lookup is not stored, so a missing id is searched for again on every call.
            viewCache[id] = it
        }

    fun bind(item: AccessDetailsItem) {

        (findCachedView(R.id.accessAllDatesTimesSwitchView) as SwitchView).isChecked = item.accessDetails.isAnyTime
        (findCachedView(R.id.accessForeverSwitchView) as SwitchView).isChecked = item.accessDetails.isEveryDay()
        // Visibility comes from the switch just set. For example, isAnyTime true checks the switch
        // and hides the time group, while false shows the group again, so a recycled row does not
        // keep a stale hidden group.
        if ((findCachedView(R.id.accessAllDatesTimesSwitchView) as SwitchView).isChecked)
            (findCachedView(R.id.accessTimeGroup) as Group).hide()
        else (findCachedView(R.id.accessTimeGroup) as Group).show()
        if ((findCachedView(R.id.accessForeverSwitchView) as SwitchView).isChecked)
            (findCachedView(R.id.accessDaysGroup) as Group).hide()
        else (findCachedView(R.id.accessDaysGroup) as Group).show()

        (findCachedView(R.id.startDateTextView) as TextView).text = item.accessDetails.startDate.formatDateRangeCompact(
            zone = CalendarUtils.utcTimeZone
        )
        (findCachedView(R.id.endDateTextView) as TextView).text = item.accessDetails.endDate.formatDateRangeCompact(
            zone = CalendarUtils.utcTimeZone
        )
        (findCachedView(R.id.accessStartTitleTextView) as TextView).text =
            R.string.sollarix_new_guest_access_from_time.getFormattedString(true)
        (findCachedView(R.id.accessStartTimeTextView) as TextView).text =
            item.accessDetails.startTime.formatTimeOnly(CalendarUtils.utcTimeZone)
        (findCachedView(R.id.accessEndTitleTextView) as TextView).text =
            R.string.sollarix_new_guest_access_to_time.getFormattedString(true)
        (findCachedView(R.id.accessEndTimeTextView) as TextView).text =
            item.accessDetails.endTime.formatTimeOnly(CalendarUtils.utcTimeZone)
        (findCachedView(R.id.daysOfWeekView) as DaysOfWeekView).setDaysOfWeek(item.accessDetails.daysOfWeek)
    }
}

/*
 * Shows one day's availability: the day label exactly as given, plus either the all-day string or
 * a start-to-end range built from the summary's time strings.
 */
package app.amenity.adapter

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.formatTimeOnly
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.parseDate
import com.welravia.src.R

internal class OperationalHourViewHolder(
    view: View
) : BaseViewHolder(view) {

    fun bind(item: OperationalHourItem) {
        with(itemView) {
            findViewById<TextView>(ViewIds.dayOfWeekLabel).text = item.operationalHour.dayOfWeek

            val availabilityText = if (item.operationalHour.isAllDay.not()) {
                // Both times are parsed with the HH:mm:ss pattern, for example 09:30:00, and then
                // reformatted for display; a parse that yields null leaves that time null.
                val startTime = parseDate("HH:mm:ss", item.operationalHour.startTime)?.formatTimeOnly()
                val endTime = parseDate("HH:mm:ss", item.operationalHour.endTime)?.formatTimeOnly()

                // If either time is null or blank, the label is set to empty text instead of a
                // half-filled range.
                if (!startTime.isNullOrBlank() && !endTime.isNullOrBlank()) {
                    getFormattedString(R.string.amenity_reservations_details_schedule_pattern, startTime, endTime)
                }else {
                    ""
                }
            } else {
                getStringResource(R.string.amenity_reservations_details_schedule_all_day)
            }

            findViewById<TextView>(ViewIds.availabilityLabel).text = availabilityText
        }
    }
}

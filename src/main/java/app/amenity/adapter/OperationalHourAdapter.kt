/*
 * Renders OperationalHourItem entries of an AmenityAdapterMarker list: it inflates the
 * availability-hours row and passes each item to OperationalHourViewHolder.bind. In diffing, a row
 * is the same when its day, start time and end time match, and unchanged only when isAllDay and
 * amenityId match as well.
 */
package app.amenity.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.amenity.view.adapters.AmenityAdapterMarker
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.src.R

internal class OperationalHourAdapter : TypedAdapterDelegate<OperationalHourItem, AmenityAdapterMarker, OperationalHourViewHolder>() {

    /**
     * The declared return type is RecyclerView.ViewHolder, but the instance is the
     * OperationalHourViewHolder that bindItem receives.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OperationalHourViewHolder(
            parent.inflate2(R.layout.list_item_details_availability_hours)
        )
    }

    /**
     * Identity needs day, start and end together, so changing a day's hours counts as one row
     * removed and another inserted, not as an edit.
     */
    override fun isSameItem(oldItem: OperationalHourItem, newItem: OperationalHourItem): Boolean {
        return oldItem.operationalHour.let {
            it.dayOfWeek == newItem.operationalHour.dayOfWeek &&
                    it.startTime == newItem.operationalHour.startTime &&
                    it.endTime == newItem.operationalHour.endTime
        }
    }

    override fun isForViewType(type: AmenityAdapterMarker): Boolean {
        return type is OperationalHourItem
    }

    /**
     * A change to isAllDay alone rebinds the row, so the all-day text replaces the time range.
     */
    override fun isSameContent(oldItem: OperationalHourItem, newItem: OperationalHourItem): Boolean {
        return oldItem.operationalHour.let {
            it.dayOfWeek == newItem.operationalHour.dayOfWeek &&
                    it.startTime == newItem.operationalHour.startTime &&
                    it.endTime == newItem.operationalHour.endTime &&
                    it.isAllDay == newItem.operationalHour.isAllDay &&
                    it.amenityId == newItem.operationalHour.amenityId
        }
    }

    override fun bindItem(item: OperationalHourItem, holder: OperationalHourViewHolder) {
        holder.bind(item)
    }
}

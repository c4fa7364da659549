/*
 * Supplies the building header row to the delegate adapter: it claims BuildingItem entries,
 * inflates the building layout and binds through BuildingViewHolder, passing along the
 * switch-building callback given at construction. Any two building items count as the same entry,
 * so whether to rebind is decided only by comparing the fields the row displays.
 */
package app.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.mainapp.home.view.adapters.CalendarAdapterListener
import com.welravia.src.R

internal class BuildingDelegate(
    private val onSwitchBuildingClick: () -> Unit
) : TypedAdapterDelegate<BuildingItem, CalendarAdapterListener, BuildingViewHolder>() {

    override fun isForViewType(item: CalendarAdapterListener): Boolean {
        return item is BuildingItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BuildingViewHolder(parent.inflate2(R.layout.list_item_dashboard_building))
    }

    override fun isSameItem(
        oldItem: BuildingItem,
        newItem: BuildingItem
    ): Boolean {
        // Always true, so an old and a new BuildingItem are always matched to each other and never
        // treated as a removal plus an insertion.
        return true
    }

    override fun isSameContent(
        oldItem: BuildingItem,
        newItem: BuildingItem
    ): Boolean {
        return oldItem.clickable == newItem.clickable &&
                oldItem.building.photo?.imageUrl == newItem.building.photo?.imageUrl &&
                oldItem.building.name == newItem.building.name &&
                oldItem.occupant.isResident == newItem.occupant.isResident &&
                oldItem.occupant.fullName == newItem.occupant.fullName &&
                oldItem.occupant.occupancy?.fullName == newItem.occupant.occupancy?.fullName
    }

    override fun bindItem(
        item: BuildingItem,
        holder: BuildingViewHolder
    ) {
        holder.bind(item, onSwitchBuildingClick)
    }
}

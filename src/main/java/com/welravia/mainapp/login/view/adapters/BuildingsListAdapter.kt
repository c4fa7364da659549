/*
 * Shows a list of buildings in a RecyclerView. Clicking a row reports that building to
 * clickListener.
 */
package com.welravia.mainapp.login.view.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.buildings.model.AuthorizedBuilding
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.utils.observableDidSet
import com.welravia.src.R
import viewholders.BuildingViewHolder

class BuildingsListAdapter : RecyclerView.Adapter<BuildingViewHolder>() {

    /**
     * Replacing the list redraws every row. Changing items inside the same list object does not
     * trigger a redraw.
     */
    var buildings: List<AuthorizedBuilding> by observableDidSet(emptyList()) {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BuildingViewHolder, position: Int) {
        val building = buildings[position]
        holder.bind(building)
        // The listener captures this row's building and reads clickListener at click time, so
        // setting it later still works and a null listener ignores clicks.
        holder.itemView.setOnClickListener {
            clickListener?.onBuildingSelected(building)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BuildingViewHolder(parent.inflate2(R.layout.list_item_building_selection))

    override fun getItemCount() = buildings.size

    var clickListener: BuildingSelectionListener? = null
}

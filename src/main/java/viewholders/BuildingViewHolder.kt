/*
 * A list row showing a building's name, its occupancy and address line, and its photo, each looked
 * up by view id on bind.
 */
package viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.buildings.model.AuthorizedBuilding
import com.welravia.mainapp.core.utils.loadImage

/**
 * A row of the building (unit) selection list: building name, unit and address, photo.
 */
class BuildingViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(building: AuthorizedBuilding) {
        containerView.findViewById<TextView>(ViewIds.textView_buildingName).text = building.name
        // Null parts are left out, and a blank city address is turned into null so it is dropped
        // too. For example, with occupancy "Unit 4", street "1 Main St" and a blank city, the line
        // reads "Unit 4, 1 Main St".
        containerView.findViewById<TextView>(ViewIds.textView_resident).text =
            listOfNotNull(building.occupancy, building.streetAddress, building.getFullCityAddress().ifBlank { null }).joinToString(", ")
        containerView.findViewById<ImageView>(ViewIds.buildingImageView).loadImage(building.photo?.imageUrl)
    }
}

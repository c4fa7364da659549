/*
 * Fills the building header row with an image, the building name, an occupant line and an optional
 * tap action.
 */
package app.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.utils.getFormattedString
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.mainapp.core.utils.hide
import com.welravia.mainapp.core.utils.loadImage
import com.welravia.mainapp.core.utils.show
import com.welravia.mainapp.home.model.getBuildingImageIndex
import com.welravia.src.R

internal class BuildingViewHolder(view: View) : BaseViewHolder(view) {
    fun bind(
        item: BuildingItem,
        onSwitchBuildingClick: () -> Unit
    ) {
        // A non-zero value is used as a drawable resource id. Zero means there is no bundled
        // image, so the remote photo URL is tried next, and the image view is hidden when that URL
        // is null or empty.
        val buildingImageDrawable = getBuildingImageIndex(item.building)
        if (buildingImageDrawable != 0) {
            containerView.findViewById<ImageView>(ViewIds.buildingImageView).setImageResource(buildingImageDrawable)
            containerView.findViewById<ImageView>(ViewIds.buildingImageView).show()
        } else {
            if (item.building.photo?.imageUrl.isNullOrEmpty()) {
                containerView.findViewById<ImageView>(ViewIds.buildingImageView).hide()
            } else {
                containerView.findViewById<ImageView>(ViewIds.buildingImageView).loadImage(item.building.photo?.imageUrl)
                containerView.findViewById<ImageView>(ViewIds.buildingImageView).show()
            }
        }

        // When the row is not clickable, the listener is cleared and the chevron hidden, so a
        // recycled row never keeps a previous item's tap action.
        if (item.clickable) {
            itemView.setOnClickListener { onSwitchBuildingClick() }
            containerView.findViewById<ImageView>(ViewIds.chevron).show()
        } else {
            itemView.setOnClickListener(null)
            containerView.findViewById<ImageView>(ViewIds.chevron).hide()
        }

        containerView.findViewById<TextView>(ViewIds.textView_buildingName).text = item.building.name

        // Residents see their name and unit through resident_name_with_unit, each falling back to
        // an empty string when null; anyone else sees the management_unit text.
        val unitInformation = if (item.occupant.isResident) {
            getFormattedString(R.string.resident_name_with_unit, item.occupant.fullName ?: "", item.occupant.occupancy?.fullName ?: "")
        } else {
            getStringResource(R.string.management_unit)
        }

        containerView.findViewById<TextView>(ViewIds.textView_resident).text = unitInformation
    }
}

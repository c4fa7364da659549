package app.amenity.adapter

import android.view.View
import android.widget.TextView
import app.view.spinner.BaseViewHolder
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.amenity.model.AmenityV2

/**
 * ViewHolder for rendering [AmenityV2] items.
 */
internal class AmenityV2ViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Binds an [AmenityV2] item to the view.
     *
     * @param item The AmenityV2 to bind.
     * @param onAmenityClick The callback for when the amenity is clicked.
     */
    fun bind(item: AmenityV2, onAmenityClick: (AmenityV2) -> Unit) {
        with(itemView) {
            findViewById<TextView>(ViewIds.amenityName).text = item.name
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows, not one it showed earlier.
            setOnClickListener { onAmenityClick.invoke(item) }
        }
    }
}

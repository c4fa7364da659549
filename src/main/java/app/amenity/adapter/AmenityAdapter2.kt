package app.amenity.adapter

import android.view.ViewGroup
import com.welravia.mainapp.amenity.model.Amenity
import com.welravia.mainapp.amenity.view.adapters.AmenityItem
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.src.R

/**
 * Displays [Amenity] items.
 *
 * @property onClick A callback function with the clicked Amenity item as a parameter
 */
internal class AmenityAdapter2(
    private val onClick: (Amenity) -> Unit,
) : TypedAdapterDelegate<Amenity, AmenityItem, AmenityViewHolder>() {

    /**
     * Identity is keyed on the name alone, so two amenities with equal names count as the same
     * item even if their ids differ.
     */
    override fun isSameItem(oldItem: Amenity, newItem: Amenity): Boolean {
        return oldItem.name == newItem.name
    }

    override fun isForViewType(type: AmenityItem): Boolean {
        return type is Amenity
    }

    /**
     * Content equality checks only the id; changes to the image or the bookable flag are not
     * compared here.
     */
    override fun isSameContent(oldItem: Amenity, newItem: Amenity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun bindItem(item: Amenity, holder: AmenityViewHolder) {
        holder.bind(item, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AmenityViewHolder {
        return AmenityViewHolder(parent.inflate2(R.layout.list_item_amenity))
    }
}

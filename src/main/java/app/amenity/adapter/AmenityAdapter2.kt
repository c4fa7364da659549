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
     * Identity is keyed on the id alone.
     */
    override fun isSameItem(oldItem: Amenity, newItem: Amenity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun isForViewType(type: AmenityItem): Boolean {
        return type is Amenity
    }

    /**
     * Content equality compares what the row shows, so a changed name, image or payment flag rebinds it.
     */
    override fun isSameContent(oldItem: Amenity, newItem: Amenity): Boolean {
        return oldItem.name == newItem.name && oldItem.images?.firstOrNull()?.accessUri == newItem.images?.firstOrNull()?.accessUri && oldItem.isPaymentRequired == newItem.isPaymentRequired
    }

    override fun bindItem(item: Amenity, holder: AmenityViewHolder) {
        holder.bind(item, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AmenityViewHolder {
        return AmenityViewHolder(parent.inflate2(R.layout.list_item_amenity))
    }
}

package app.amenity.adapter

import android.view.ViewGroup
import com.welravia.mainapp.amenity.model.AmenityV2
import com.welravia.mainapp.amenity.view.adapters.AmenityItem
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.src.R

/**
 * Displays [AmenityV2] items.
 *
 * @property onClick A callback function with the clicked AmenityV2 item as a parameter
 */
internal class AmenityV2Adapter(
    private val onClick: (AmenityV2) -> Unit,
) : TypedAdapterDelegate<AmenityV2, AmenityItem, AmenityV2ViewHolder>() {

    /**
     * Identity is keyed on the id alone.
     */
    override fun isSameItem(oldItem: AmenityV2, newItem: AmenityV2): Boolean {
        return oldItem.id == newItem.id
    }

    override fun isForViewType(type: AmenityItem): Boolean {
        return type is AmenityV2
    }

    /**
     * Content equality compares the name and the thumbnailUrl, so a change rebinds the row.
     */
    override fun isSameContent(oldItem: AmenityV2, newItem: AmenityV2): Boolean {
        return oldItem.name == newItem.name && oldItem.thumbnailUrl == newItem.thumbnailUrl
    }

    override fun bindItem(item: AmenityV2, holder: AmenityV2ViewHolder) {
        holder.bind(item, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AmenityV2ViewHolder {
        return AmenityV2ViewHolder(parent.inflate2(R.layout.list_item_amenity_v2))
    }
}

/*
 * Renders section header rows: it picks PositionHolder entries from the amenity list, inflates the
 * section layout and passes each entry to SectionViewHolder. Identity and content both compare
 * only position, so headers with equal positions count as one row.
 */
package app.amenity.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.amenity.view.adapters.AmenityAdapterMarker
import com.welravia.mainapp.core.utils.inflate2
import com.welravia.mainapp.core.view.adapters.delegateadapter.TypedAdapterDelegate
import com.welravia.src.R

internal class SectionAdapter : TypedAdapterDelegate<PositionHolder, AmenityAdapterMarker, SectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SectionViewHolder(
            parent.inflate2(R.layout.list_item_details_section)
        )
    }

    override fun isSameItem(oldItem: PositionHolder, newItem: PositionHolder): Boolean {
        return oldItem.position == newItem.position
    }

    override fun isForViewType(type: AmenityAdapterMarker): Boolean {
        return type is PositionHolder
    }

    /**
     * Because this matches isSameItem, a header judged to be the same item is never rebound.
     */
    override fun isSameContent(oldItem: PositionHolder, newItem: PositionHolder): Boolean {
        return oldItem.position == newItem.position
    }

    override fun bindItem(item: PositionHolder, holder: SectionViewHolder) {
        holder.bind(item)
    }
}
